/*
 * Handles a click for an ExportFormatSheet by dismissing it first and then, if an export listener
 * is set, reporting a format. Type 0 sends "mp3" and any other type sends "srt".
 */
package app.dialog;

import android.view.View;

public final class FormatClickListener implements View.OnClickListener {
    public final int type;
    public final ExportFormatSheet owner;
    public FormatClickListener(ExportFormatSheet owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:{
                owner.dismiss();
                if (owner.exportListener != null) {
                    owner.exportListener.onExportTypeClick("mp3");
                }
            }
            break;
            default:{
                owner.dismiss();
                if (owner.exportListener != null) {
                    owner.exportListener.onExportTypeClick("srt");
                }
            }
            break;
        }
    }
}
