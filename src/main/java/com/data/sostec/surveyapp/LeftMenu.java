/*
 * Drives the navigation drawer. It shows the Log out and Sync rows only when Constants reports a
 * registered user, and shows Log in otherwise. Every row tap goes through onClick to setBack,
 * which closes MainActivity's static drawer, recolours the rows and starts the next screen. Sync
 * reads each locally stored survey row from DbHelper and posts it with Volley to the addSurvey
 * endpoint, and a row is deleted only when its own reply arrives. The fragment needs
 * MainActivity.drawerLayout to be set first, and the string keys that onClick passes must match
 * the cases in setBack.
 */
package com.data.sostec.surveyapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LeftMenu extends Fragment implements View.OnClickListener{
    private LinearLayout ln_home, ln_about, ln_login, ln_logout, ln_sync;
    private TextView tv_home, tv_about, tv_login, tv_logout, tv_sync;
    private ImageView home_icon, icon_about, icon_login, icon_logout, icon_sync;
    /**
     * Created in onCreateView, so every database call below assumes the view has already been
     * built.
     */
    private DbHelper db;
    private Dialog succ_dialog;
    private ArrayList localDbIds = new ArrayList<String>();
    private ArrayList localDbAnswers = new ArrayList<String>();
    /**
     * Holds the values of the row most recently read in getDbData; each loop pass replaces it, so
     * after the loop it holds only the last row, and that is the row the size log reports.
     */
    private ArrayList surveyAnswers = new ArrayList<>();
    /**
     * Cleared and refilled on each sync, and the same list is passed to every uploadData call of
     * that sync.
     */
    private ArrayList columnNames =  new ArrayList<String>();
    /**
     * Captured in onCreateView and used by the toasts and by the Volley callbacks, which run after
     * the request returns.
     */
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.left_menu, container, false);
        db = new DbHelper(getContext());
        context = getContext();
        // Row visibility is decided here, once per view creation, so the menu reflects the
        // registration state at the time the view was built.
        findViews(view);
        return view;
    }

    private void findViews(View view) {
        ln_home = view.findViewById(R.id.ln_nav_home);
        ln_about = view.findViewById(R.id.ln_nav_about);
        ln_logout = view.findViewById(R.id.ln_nav_log_out);
        ln_login = view.findViewById(R.id.ln_nav_log_in);
        ln_sync = view.findViewById(R.id.ln_nav_sync);
        tv_home = view.findViewById(R.id.tv_home);
        tv_about = view.findViewById(R.id.tv_about);
        tv_logout = view.findViewById(R.id.tv_log_out_);
        tv_login = view.findViewById(R.id.tv_log_in_);
        tv_sync = view.findViewById(R.id.tv_sync);
        home_icon = view.findViewById(R.id.home_icon);
        icon_about = view.findViewById(R.id.about_icon);
        icon_logout = view.findViewById(R.id.log_out_icon);
        icon_login = view.findViewById(R.id.log_in_icon);
        icon_sync = view.findViewById(R.id.sync_icon);
        ln_home.setOnClickListener(this);
        ln_login.setOnClickListener(this);
        ln_logout.setOnClickListener(this);
        ln_about.setOnClickListener(this);
        ln_sync.setOnClickListener(this);
        // A registered user gets Log out and Sync; anyone else gets only Log in, so Sync can only
        // be tapped while registered.
        if (Constants.isUserRegistered(getActivity())){
            ln_logout.setVisibility(View.VISIBLE);
            ln_sync.setVisibility(View.VISIBLE);
            ln_login.setVisibility(View.GONE);
        }else {
            ln_logout.setVisibility(View.GONE);
            ln_sync.setVisibility(View.GONE);
            ln_login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.ln_nav_home:
                setBack("R.id.ln_nav_home");
                break;
            case R.id.ln_nav_about:
                setBack("R.id.ln_nav_about");
                break;
            case R.id.ln_nav_log_in:
                setBack("R.id.ln_nav_log_in");
                break;
            case R.id.ln_nav_log_out:
                // Log out is refused while any survey row is still stored locally. The reason is
                // that setBack clears the user id, and uploadData reads that id when it sends each
                // row.
                Cursor row = db.getRowCount();
                int rows = row.getCount();
                row.close();
                if(rows>0){
                    Toast.makeText(context, "Please save data before your logout by going to menu and then sync", Toast.LENGTH_SHORT).show();
                }else {
                    // This key is "R.id.ln_log_out", not the view id name; the matching case in
                    // setBack uses the same string, so both must change together.
                    setBack("R.id.ln_log_out");
                }
                break;
            case R.id.ln_nav_sync:
                // Without a connected network nothing is read or sent; only the toast is shown.
                if (isNetworkAvaialable(context)) {
                    setBack("R.id.ln_nav_sync");
                }else {
                    Toast.makeText(context, "Please check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
    /**
     * Closes the drawer first. For the chosen key it highlights that row (white text and icon on
     * the accent background), resets the other rows to black on white, and then starts the target.
     * The sync key leaves the colours unchanged, and an unknown key only closes the drawer.
     */
    public void setBack(String id){
        MainActivity.drawerLayout.closeDrawer(Gravity.START);
        switch (id){
            case "R.id.ln_nav_home":
                tv_home.setTextColor(Color.WHITE);
                home_icon.setColorFilter(Color.WHITE);
                ln_home.setBackgroundResource(R.color.colorAccent);
                tv_about.setTextColor(Color.BLACK);
                icon_about.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_about.setBackgroundResource(R.color.colorWhite);
                tv_login.setTextColor(Color.BLACK);
                icon_login.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_login.setBackgroundResource(R.color.colorWhite);
                tv_logout.setTextColor(Color.BLACK);
                icon_logout.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_logout.setBackgroundResource(R.color.colorWhite);
                // Starts a new MainActivity on top of the current stack, since no flags are set.
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                break;

            case "R.id.ln_log_out":
                tv_home.setTextColor(Color.BLACK);
                home_icon.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_home.setBackgroundResource(R.color.colorWhite);
                tv_about.setTextColor(Color.BLACK);
                icon_about.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_about.setBackgroundResource(R.color.colorWhite);
                tv_login.setTextColor(Color.BLACK);
                icon_login.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_login.setBackgroundResource(R.color.colorWhite);
                tv_logout.setTextColor(Color.WHITE);
                icon_logout.setColorFilter(Color.argb(255, 255, 255, 252));
                ln_logout.setBackgroundResource(R.color.colorAccent);
                Intent intentOUt = new Intent(getContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops every screen of the current task, so Back cannot
                // return into the logged-out session.
                intentOUt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The registration flag and identity are reset before startActivity. The new
                // MainActivity and its LeftMenu therefore build their views in the unregistered
                // state and show Log in.
                Constants.setIsUserRegistered(false, getActivity());
                Constants.setEmail("", getActivity());
                Constants.setUserID("", getActivity());
                Constants.setName("", getActivity());
                startActivity(intentOUt);
                break;
            case "R.id.ln_nav_about":
                tv_about.setTextColor(Color.WHITE);
                icon_about.setColorFilter(Color.argb(255, 255, 255, 252));
                ln_about.setBackgroundResource(R.color.colorAccent);
                tv_home.setTextColor(Color.BLACK);
                home_icon.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_home.setBackgroundResource(R.color.colorWhite);
                tv_login.setTextColor(Color.BLACK);
                icon_login.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_login.setBackgroundResource(R.color.colorWhite);
                tv_logout.setTextColor(Color.BLACK);
                icon_logout.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_logout.setBackgroundResource(R.color.colorWhite);
                // ACTION_MAIN with CATEGORY_HOME sends the user to the device home screen; no
                // screen of this app is opened for this row.
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                break;
            case "R.id.ln_nav_log_in":
                tv_home.setTextColor(Color.BLACK);
                home_icon.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_home.setBackgroundResource(R.color.colorWhite);
                tv_about.setTextColor(Color.BLACK);
                icon_about.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_about.setBackgroundResource(R.color.colorWhite);
                tv_logout.setTextColor(Color.BLACK);
                icon_logout.setColorFilter(Color.argb(1, 0, 155, 252));
                ln_logout.setBackgroundResource(R.color.colorWhite);
                tv_login.setTextColor(Color.WHITE);
                icon_login.setColorFilter(Color.argb(255, 255, 255, 252));
                ln_login.setBackgroundResource(R.color.colorAccent);
                Intent intent1 = new Intent(getContext(), Login.class);
                startActivity(intent1);
                break;
            case "R.id.ln_nav_sync":
                getDbData();
                break;
        }
    }
    /**
     * For each stored row: read its values and queue a POST. The row is deleted locally when the
     * server answers "inserted".
     */
    public void getDbData(){
        // The cursor from getAllAnswers is closed at once, and its rows are not used.
        db.getAllAnswers().close();
        ArrayList<String> idsOfEveryRow = db.getIdsOfEveryRow();
        Cursor rows = db.getRowCount();
        int counter = rows.getCount();
        rows.close();
        String [] names = db.getNames();
        columnNames.clear();
        // Column order comes from getNames, and getParams pairs each column with the value at the
        // same index from getDataForSync, so both lists must be in the same order.
        Collections.addAll(columnNames, names);
        Log.e("count", String.valueOf(counter));
        Log.e("idsRows", String.valueOf(idsOfEveryRow.size()));
        // The row count decides whether to sync, while the loop runs over the id list. If the
        // count is positive but the list is empty, no request is sent and the dialog still
        // appears.
        if(counter > 0){
            for (int i =0; i<idsOfEveryRow.size(); i++){
                surveyAnswers = db.getDataForSync(idsOfEveryRow.get(i));
                // Each call only queues a request, so the loop ends before any reply arrives;
                // deletion happens later in onResponse.
                uploadData(columnNames, surveyAnswers, idsOfEveryRow.get(i));
            }
            Log.e("sizenames", String.valueOf(columnNames.size()));
            Log.e("sizeanswers", String.valueOf(surveyAnswers.size()));
            // Shown as soon as all requests are queued, without waiting for any reply.
            succ_dialog = getSucessDialog(context, R.layout.layout_sysnc_data);
            findSuccDiaig(succ_dialog);
        }else {
            Toast.makeText(context, "All Data is up to date.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one row as a single POST and builds a new RequestQueue on each call. The values list
     * must be at least as long as the column list, because getParams indexes both lists with the
     * same index.
     */
    public void uploadData(final ArrayList<String> colums, final ArrayList<String> values, final String id){
        Log.e("lengthComuns", String.valueOf(colums.size()));
        Log.e("lengthValues", String.valueOf(values.size()));
        RequestQueue queue = Volley.newRequestQueue(getContext());
        StringRequest request = new StringRequest(Request.Method.POST,Constants.MAIN_API + "consider=addSurvey", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                // Only the reply "inserted", in any case, deletes the row and shows a toast; other
                // replies are only logged and keep the row for a later sync.
                if(response.equalsIgnoreCase("inserted")){
                    db.deleteRow(id);
                    Toast.makeText(context, "Data Inserted", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error", error.toString());
                // On a network or server error the row stays stored and is sent again on the next
                // sync; each failing row shows its own toast.
                Toast.makeText(context, "Please check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }){

            @Override
            protected HashMap<String , String > getParams() {
                HashMap<String, String> params = new HashMap<>();
                for (int i= 0; i<colums.size(); i++){
                    params.put(String.valueOf(colums.get(i)), String.valueOf(values.get(i)) );
                }
                // These keys are put after the survey columns, so they replace any column that has
                // the same name.
                params.put("deviceID", Constants.getDeviceID(context));
                if (Constants.isUserRegistered(context)){
                    params.put("user_type", "registered");
                }else {
                    params.put("user_type", "unregistered");
                }
                // An unregistered or logged-out device sends userID as an empty string.
                if(!Constants.getUserID(context).isEmpty()){
                    params.put("userID", Constants.getUserID(context));
                }else {
                    params.put("userID", "");
                }

                return params;
            }
        };
        queue.add(request);
    }

    /**
     * The dialog is not cancelable, so OK is the only way to close it. Pressing OK calls
     * clearDevice, dismisses the dialog and restarts MainActivity, whether or not any reply has
     * arrived.
     */
    private void findSuccDiaig(Dialog dialog1) {
        Button btn_ok = dialog1.findViewById(R.id.btn_ok_sysnc);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                db.clearDevice();
                succ_dialog.dismiss();
                goToMainActivity();
            }
        });

    }

    /**
     * Builds, shows and returns the dialog. A transparent window background leaves only the
     * layout's own drawing visible, and the dialog is full width, wraps its height and is centred.
     */
    private  Dialog getSucessDialog(Context context, int layout) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;

    }
    public void goToMainActivity(){
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * True only when there is an active network and it reports connected; the null check comes
     * first because getActiveNetworkInfo returns null when there is no default network.
     */
    public boolean  isNetworkAvaialable(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo()!=null && manager.getActiveNetworkInfo().isConnected();
    }
}
