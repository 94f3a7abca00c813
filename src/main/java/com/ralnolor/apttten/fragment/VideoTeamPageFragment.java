package com.ralnolor.apttten.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;

import java.util.Objects;

/**
 * The home screen's Video tile: picks a team by the short code its media folders use, then opens
 * VideoTeamPlayerFragment with it as the "team" argument.
 */
public class VideoTeamPageFragment extends Fragment {

    /** The team codes the player screens know, in the order of their team names below. */
    static final String[] TEAM_CODES = {"ABU", "MA", "NW", "BAT", "QLD", "DG", "DB", "PD"};
    static final String[] TEAM_NAMES = {"TEAM ABUDHABI", "MARATHA ARABIANS", "NORTHERN WARRIORS",
            "BANGLA TIGERS", "QALANDARS", "DECCAN GLADIATORS", "DELHI BULLS", "PUNE DEVILS"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_page, container, false);
        ((MainActivity) Objects.requireNonNull(getActivity())).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("TEAMS");
        ListView lstTeam = view.findViewById(R.id.lst_team);
        lstTeam.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, TEAM_NAMES));
        lstTeam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, playerFragment(TEAM_CODES[position]));
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        return view;
    }

    /** The players' screen of the chosen team. */
    protected Fragment playerFragment(String team) {
        VideoTeamPlayerFragment fragment = new VideoTeamPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("team", team);
        fragment.setArguments(bundle);
        return fragment;
    }
}
