package com.ralnolor.apttten.fragment;

import androidx.fragment.app.Fragment;

import com.ralnolor.apttten.activity.MainActivity;

/**
 * The home screen's Documents tile: picks a team like VideoTeamPageFragment, then opens
 * DocumentTeamPlayerFragment, which reads the team from MainActivity.TeamVideo.
 */
public class DocumentTeamPageFragment extends VideoTeamPageFragment {

    @Override
    protected Fragment playerFragment(String team) {
        ((MainActivity) getActivity()).TeamVideo = team;
        return new DocumentTeamPlayerFragment();
    }
}
