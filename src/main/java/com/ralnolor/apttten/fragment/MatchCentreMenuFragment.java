/*
 * Shows the match-centre menu: onCreateView inflates the menu layout, shows the activity's toolbar
 * with its title and makes this fragment the click listener of all eight buttons. onClick then
 * maps the clicked button's id to a new screen and swaps it into frame_container.
 */
package com.ralnolor.apttten.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;

import java.util.Objects;

/**
 * The drawer's match centre: one button for each of the eight team-analysis screens, each opened in
 * frame_container as their own FAB rows open each other.
 */
public class MatchCentreMenuFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_centre_menu, container, false);
        ((MainActivity) Objects.requireNonNull(getActivity())).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("MATCH CENTRE");
        // These ids and the branches in onClick must stay in step: a button listed here but not
        // matched there falls into the final else and opens the standings table.
        int[] buttons = {R.id.btn_mc_overview, R.id.btn_mc_team_composition, R.id.btn_mc_toss_result,
                R.id.btn_mc_batting, R.id.btn_mc_bowling, R.id.btn_mc_ground, R.id.btn_mc_head_to_head,
                R.id.btn_mc_standings};
        for (int button : buttons) {
            view.findViewById(button).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        int id = v.getId();
        // Each click builds a fresh fragment, so no screen state carries over from an earlier
        // visit.
        if (id == R.id.btn_mc_overview) {
            fragment = new MCOverViewFragment();
        } else if (id == R.id.btn_mc_team_composition) {
            fragment = new MCTeamCompositionFragment();
        } else if (id == R.id.btn_mc_toss_result) {
            fragment = new MCTossResultFragment();
        } else if (id == R.id.btn_mc_batting) {
            fragment = new MCBattingFragment();
        } else if (id == R.id.btn_mc_bowling) {
            fragment = new MCBowlingFragment();
        } else if (id == R.id.btn_mc_ground) {
            fragment = new MCGroundNameFragment();
        } else if (id == R.id.btn_mc_head_to_head) {
            fragment = new MCHeadToHeadFragment();
        } else {
            fragment = new StandingTableFragmentNew();
        }
        // requireNonNull throws if the fragment is no longer attached when the click arrives.
        FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        // Keeps the menu on the back stack, so Back returns here instead of leaving the activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
