/*
 * Displays a list of Planner entries passed in through the fragment arguments, and lets the user
 * open one for editing or start a new one in PlannerAddEditActivityNew. onCreate reads the list
 * and the selected date, onCreateView binds the views, and onResume puts an adapter on the
 * ListView when the list has entries. startPlannerFetchService sends a request with code 1038. Its
 * reply, a JSON array, reaches onBackgroundFinish, which rebuilds planners and the adapter from
 * it. The backgroundAsyncTask field is set while a request is pending, cleared when the reply
 * arrives, and cancelled in onPause.
 */
package com.ralnolor.apttten.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.activity.PlannerAddEditActivityNew;
import com.ralnolor.apttten.adapter.PlannerAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.Planner;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlannerListFragment extends Fragment implements AdapterView.OnItemClickListener, OnBackgroundAsyncFinishListener, View.OnClickListener {
    RelativeLayout waitRLayout;
    ListView playerLst;
    FloatingActionButton fabAddPlaner;
    /**
     * Backs the adapter, and onItemClick indexes it by row position, so it has to hold the same
     * entries in the same order as the adapter on the list.
     */
    List<Planner> planners;
    public static final String PLANERS_KEY = "PLANERS_KEY";
    TextView txtNameEventName,txtNameStartTime,txtNameEndtime;
    String strdate="";
    /**
     * Non-null while a fetch is pending; startPlannerFetchService only creates a task when this is
     * null, so it has to be reset after each reply or cancel.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    String selectedDate ="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("PLANNER");
        Bundle data = getArguments();
        if (data!=null){
            // If the caller put no list under PLANERS_KEY this stays null and onResume sets no
            // adapter.
            this.planners = data.getParcelableArrayList(PLANERS_KEY);
            selectedDate = data.getString("selectedDate");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_planer_list, container, false);
        findViewById(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the field after cancelling lets the next fetch create a fresh task instead of
        // being skipped by the null check.
        if(backgroundAsyncTask!=null){

            backgroundAsyncTask.cancel(true);
            backgroundAsyncTask = null;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(planners!=null){
            // A null or empty list keeps whatever adapter the ListView already has; otherwise a
            // new adapter is built on every resume, so it reflects the current planners list.
            if (planners.size()>0){

                PlannerAdapter plannerAdapter =new PlannerAdapter(getActivity(),planners);
                playerLst.setAdapter(plannerAdapter);

            }
        }
    }

    /**
     * Runs from onCreateView, so playerLst and the listeners exist before onResume uses them; this
     * fragment handles both the row clicks and the add button click.
     */
    public void findViewById(View view){
        SharedPreference pref = new SharedPreference(getActivity());
        playerLst = view.findViewById(R.id.lst_planner);
        waitRLayout = view.findViewById(R.id.rlayout_prgs);
        fabAddPlaner =view.findViewById(R.id.fab_add);
        txtNameEventName  =view.findViewById(R.id.txt_event_name);
        txtNameStartTime  =view.findViewById(R.id.txt_start_time);
        txtNameEndtime  =view.findViewById(R.id.txt_end_time);
        playerLst.setOnItemClickListener(this);
        fabAddPlaner.setOnClickListener(this);

        // The add button is hidden when the stored role code equals this value; any other code
        // leaves it visible.
        if(pref.getRoleCode().equals("ROL0000002")){
           fabAddPlaner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress overlay and requests event details for the stored role code; 1038 is the
     * code onBackgroundFinish checks to recognise the reply. With no connection it hides the
     * overlay and shows a toast instead.
     */
    private void startPlannerFetchService() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            String strUrl = "https://mobile.example/AGAPTMobileService.svc/FetchEventDetails/"+new SharedPreference(getActivity()).getRoleCode();
            // If a task is already pending no second one starts, but the overlay is still shown;
            // the pending reply hides it.
            if (backgroundAsyncTask == null) {
                Log.e("URL","=>"+strUrl);
                backgroundAsyncTask = new BackgroundAsyncTask(strUrl, 1038, (OnBackgroundAsyncFinishListener) this,
                        getActivity());
                backgroundAsyncTask.execute();

            }
        }else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");

        }

    }

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * <p>
     * Implementers can call getItemAtPosition(position) if they need
     * to access the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent editPlannerEvent= new Intent(getActivity(),PlannerAddEditActivityNew.class);
        // The row position indexes planners, which only matches the tapped row while the adapter
        // was built from this same list.
        editPlannerEvent.putExtra("KEY_EVENT",planners.get(position));
        startActivity(editPlannerEvent);
        // After the editor is started, the top entry of the host activity's fragment back stack is
        // popped.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackgroundFinish(String result, int requestCode) {
        if (requestCode == 1038) {
            Log.e("Result","=>"+result);
            if(null!=result) {

                try {
                    JSONArray plannerList = new JSONArray(result);
                    // Each object must carry all eight string keys. A missing one throws
                    // JSONException, which is caught below, and planners keeps the entries parsed
                    // so far: if the third object lacks "Comments", the list holds two entries.
                    planners = new ArrayList<>();
                    for (int l = 0; l < plannerList.length(); l++) {
                        JSONObject singleObject = plannerList.getJSONObject(l);
                        Planner planner = new Planner();
                        planner.setClientCode(singleObject.getString("ClientCode"));
                        planner.setComments(singleObject.getString("Comments"));
                        planner.setEventCode(singleObject.getString("EventCode"));
                        planner.setEventName(singleObject.getString("EventName"));
                        planner.setEventStatus(singleObject.getString("EventStatus"));
                        planner.setEventType(singleObject.getString("EventType"));
                        planner.setEventTypeDesc(singleObject.getString("EventTypeDesc"));
                        planner.setRecordStatus(singleObject.getString("RecordStatus"));
                        planners.add(planner);
                        // The adapter is rebuilt after every entry, so the last one covers the
                        // whole list; an empty array sets no adapter at all.
                        PlannerAdapter plannerAdapter =new PlannerAdapter(getActivity(),planners);
                        playerLst.setAdapter(plannerAdapter);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }else {
                Utility.showToast(getActivity(), "Server error");

            }
            // Runs for success, parse failure and null reply alike, so a later fetch can start and
            // the overlay does not stay up after this reply.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);

        }



    }

    @Override
    public void onClick(View v) {
       Intent addNewPlanner =new Intent(getActivity(),PlannerAddEditActivityNew.class);

        // Sent under "selectdate", a different key from the "selectedDate" argument read in
        // onCreate; it is an empty string when no arguments were given.
        addNewPlanner.putExtra("selectdate",selectedDate);
        startActivity(addNewPlanner);
    }
}
