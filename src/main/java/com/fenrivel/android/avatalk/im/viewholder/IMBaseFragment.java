/*
 * Base fragment with no layout and an empty view setup. It moves to other fragments through
 * FragmentManager transactions, each put on the back stack so that backward pops it.
 */
package com.fenrivel.android.avatalk.im.viewholder;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrivel.android.avatalk.base.BaseFragment;

public class IMBaseFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }


    /**
     * Uses this fragment's own id as the container and an unnamed back-stack entry.
     */
    public void forward(Fragment f, boolean isSupport) {
        forward(getId(), f, null, isSupport);
    }

    public void forward(int fragmentResId, Fragment f, String name, boolean isSupport) {
        //fragment管理器
        FragmentManager fm = getFragmentManager();
        //事务
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding and adding keeps this fragment alive under the new one, while replace removes it.
        if (isSupport) {
            /*隐藏原来栈顶对象*/
            transaction.hide(this);
            transaction.add(fragmentResId, f);
        } else {
            transaction.replace(fragmentResId, f);
        }
        transaction.addToBackStack(name);
        transaction.commitAllowingStateLoss();
    }

    public void backward() {
        getFragmentManager().popBackStack();
    }

}
