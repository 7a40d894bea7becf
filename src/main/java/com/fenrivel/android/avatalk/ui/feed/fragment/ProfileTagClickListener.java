/*
 * Click listener that forwards any click to the given ProfileFragment's navToInterestTagPage,
 * which hides the tag guide and logs an event.
 */
package com.fenrivel.android.avatalk.ui.feed.fragment;

import android.view.View;

class ProfileTagClickListener implements View.OnClickListener {

final ProfileFragment profileFragment;

ProfileTagClickListener(final ProfileFragment profileFragment) {

    this.profileFragment = profileFragment;
}

@Override
public void onClick(View view) {
    profileFragment.navToInterestTagPage();
}
}
