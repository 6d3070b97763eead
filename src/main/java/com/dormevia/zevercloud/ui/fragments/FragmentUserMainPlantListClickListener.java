/*
 * Adapts a FragmentUserMainPlantList to View.OnClickListener. Every click, together with its view,
 * is passed on to the fragment's onToggleClick.
 */
package com.dormevia.zevercloud.ui.fragments;

final class FragmentUserMainPlantListClickListener implements android.view.View.OnClickListener {
    private final FragmentUserMainPlantList fragment;

    /**
     * Private, so instances come only from create. The fragment stays referenced for as long as
     * the listener lives.
     */
    private FragmentUserMainPlantListClickListener(FragmentUserMainPlantList fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(FragmentUserMainPlantList fragment) {
        return new FragmentUserMainPlantListClickListener(fragment);
    }

    @Override
    public void onClick(android.view.View v) {
        fragment.onToggleClick(v);
    }
}
