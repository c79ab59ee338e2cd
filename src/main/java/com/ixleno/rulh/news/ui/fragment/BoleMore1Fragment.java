/*
 * Fragment that only inflates the fragment_more layout through its ContentView annotation and adds
 * nothing beyond BaseFragment's own view setup.
 */
package com.ixleno.rulh.news.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseFragment;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_more)
public class BoleMore1Fragment extends BaseFragment {


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


}
