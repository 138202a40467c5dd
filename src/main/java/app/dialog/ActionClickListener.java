/*
 * Handles a click for an ExportFormatSheet. Type 0 only dismisses the sheet. Every other type
 * dismisses it and then reports the "mp4srt" format to the sheet's export listener, if one is set.
 */
package app.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final ExportFormatSheet owner;
    public ActionClickListener(ExportFormatSheet owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:{
                owner.dismiss();
            }
            break;
            default:{
                owner.dismiss();
                if (owner.exportListener != null) {
                    owner.exportListener.onExportTypeClick("mp4srt");
                }
            }
            break;
        }
    }
}
