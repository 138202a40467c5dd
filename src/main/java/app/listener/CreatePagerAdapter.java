/*
 * Backs a ViewPager with the create activity's lists. The templates list gives the page count and
 * each page's fragment. Titles come from selectedTemplates at the same position, so both lists
 * must line up index for index.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elbeza.write.melonai.control.activity.CreateActivity;

import java.util.ArrayList;

public final class CreatePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final CreateActivity activity;

    public CreatePagerAdapter(CreateActivity createActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = createActivity;
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = this.activity.templates;
        // A null templates list yields zero pages, so getItem and getPageTitle are not reached.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Each element is cast to CharSequence, so selectedTemplates must hold text values.
        return (CharSequence) this.activity.selectedTemplates.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.activity.templates.get(position);
    }
}
