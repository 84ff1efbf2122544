/*
 * Builds the category list from two parallel string-array resources and stores it in GlobalData.
 * It then shows one FirstFragment page per category in a ViewPager, titled with the category's
 * name.
 */
package com.vw.ringtone;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String[] names = getResources().getStringArray(R.array.category_names);
        ArrayList<CategoryItem> catList = GlobalData.getInstance().catList = new ArrayList<>();
        for (String id : getResources().getStringArray(R.array.category_ids)) {
            // The list's current size is the index of the id being added, so ids pair with names
            // by position. A shorter names array throws ArrayIndexOutOfBoundsException.
            catList.add(new CategoryItem(id, names[catList.size()]));
        }
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragment receives only the page index.
                return FirstFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return catList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return catList.get(position).name;
            }
        });
    }
}
