/*
 * Hosts SkillCenterFragment in a single container and adds it only when no fragment is already
 * there.
 */
package com.app.my.skill;

import androidx.fragment.app.FragmentTransaction;

import feature.mine.ui.skill.SkillCenterFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.calberel.app.R;


import common.app.mall.BaseActivity;

public class SkillCenterActivity extends BaseActivity {
    /**
     * Holds either the fragment found in the container or the one newly created here.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_skill_center);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so it is found here and no second copy is added.
        currentFragment = fragmentManager.findFragmentById(R.id.skill_fragment_container);
        if (currentFragment == null) {//等于空，则新建 Fragment 对象
            currentFragment = new SkillCenterFragment();
            //fragment 事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The four animations are, in order, enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fragment_open, R.anim.fragment_close);//Fragment 切换动画
            // The fragment is tagged with its simple class name and added only when newly created.
            transaction.add(R.id.skill_fragment_container, currentFragment, currentFragment.getClass().getSimpleName());
            // commit() schedules the transaction instead of running it immediately.
            transaction.commit();
        }
    }
}
