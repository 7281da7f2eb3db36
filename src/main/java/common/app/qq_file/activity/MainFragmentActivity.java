/*
 * Builds a two-page pager, with local files first and storage places second, titled from the texts
 * of the two radio buttons. It keeps the radio group and the pager in step in both directions.
 * initData runs once from BaseActivity.onCreate, after the layout is set.
 */
package common.app.qq_file.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calberel.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.item.TabPagerAdapter;
import common.app.qq_file.base.BaseActivity;
import common.app.qq_file.fragment.AllMainFragment;
import common.app.qq_file.fragment.LocalMainFragment;

/**
 * The file picker: the local files by kind, and the storage places to browse. Sending finishes it
 * with RESULT_OK; the picked files are in FileDao.
 */
public class MainFragmentActivity extends BaseActivity {

    public ViewPager main_viewpager;
    public RadioGroup main_top_rg;
    public RadioButton top_rg_a;
    public RadioButton top_rg_b;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_main;
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LocalMainFragment());
        fragments.add(new AllMainFragment());
        // The titles are taken from the radio buttons, so the pager and the top bar show the same
        // text. The title order matches the fragment order: index 0 is local, index 1 is all.
        List<String> titles = Arrays.asList(top_rg_a.getText().toString(), top_rg_b.getText().toString());
        main_viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        main_top_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than top_rg_b selects page 0.
                main_viewpager.setCurrentItem(checkedId == R.id.top_rg_b ? 1 : 0);
            }
        });
        // A swipe checks the matching button, which fires onCheckedChanged. That handler calls
        // setCurrentItem with the page already shown, and ViewPager ignores that, so the two
        // listeners don't loop.
        main_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 1 ? top_rg_b : top_rg_a).setChecked(true);
            }
        });
    }
}
