/*
 * Builds the start screen: a collapsing toolbar, a drawer holding LeftMenu, and the Start button
 * that decides whether to open Home. During creation it asks the server whether this device
 * already took the survey, and the Start button reads that answer from isUserExists. It also asks
 * for fine location, saves the last known latitude and longitude in Constants, and requests
 * periodic updates that are only logged and are removed in onDestroy. drawerLayout is static so
 * that LeftMenu can close the drawer.
 */
package com.data.sostec.surveyapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    Button next;
    private Activity sActivity;
    /**
     * Reassigned by every MainActivity created, so LeftMenu.setBack always closes the drawer of
     * the most recently created instance.
     */
    public static DrawerLayout drawerLayout;
    private Toolbar toolbar;
    ImageView navigator;
    private FragmentManager manager;
    DbHelper db;
    /**
     * Stays false until the server's reply sets it, so a Start tap before the reply takes the
     * not-taken branch.
     */
    boolean isUserExists;
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Kept so that onDestroy can remove the exact callback that was registered; it stays null when
     * permission was missing at registration.
     */
    LocationCallback mLocationCallback;
    /**
     * The request code passed to requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 101;
    private static final String TAG = MainActivity.class.getName();
    private Location mLastLocation;
    private LocationManager locationManager;
    private String provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        sActivity = this;
        db = new DbHelper(sActivity);
        manager = getSupportFragmentManager();
        toolbar = findViewById(R.id.toolbar);
        navigator = findViewById(R.id.menu_white);
        setSupportActionBar(toolbar);
        initCollapsingToolbar();
        // The check starts early in onCreate, which gives the reply more time to arrive before
        // Start is tapped.
        checkUserOnline(sActivity);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar, and syncState below aligns its icon with the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                sActivity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        navigator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The separate menu image toggles the drawer by its current open state.
                if(!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START);
                }else {
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }
        });

        // LeftMenu is looked up by its container id in the layout.
        LeftMenu leftMenu = (LeftMenu) manager.findFragmentById(R.id.left_fragment);
        if (leftMenu == null) {
            manager.beginTransaction()
                    .attach(leftMenu)
                    .commit();
        }
        toggle.syncState();
        next = findViewById(R.id.btn_start);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Online and already taken: a registered user opens Home, and others get the
                // thank-you toast. Online and not taken: Home opens. Offline: only a registered
                // user opens Home, and others get the connection toast.
                if(isNetworkAvaialable(sActivity)){
                    if(isUserExists){
                        if(Constants.isUserRegistered(sActivity)){
                            Intent intent = new Intent(MainActivity.this, Home.class);
                            startActivity(intent);
                        }else {
                            Toast.makeText(sActivity, "Thanks, You Already took The Survey", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Intent intent = new Intent(MainActivity.this, Home.class);
                        startActivity(intent);
                    }
                }else {
                    if(Constants.isUserRegistered(sActivity)){
                        Intent intent = new Intent(MainActivity.this, Home.class);
                        startActivity(intent);
                    }else {
                        Toast.makeText(sActivity, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The row count is only logged; the result of getNames is not kept.
        Cursor count = db.getRowCount();
        db.getNames();
        Log.e("dbcount", String.valueOf(count.getCount()));
        count.close();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The permission check runs before requestLocationUpdates. On a first launch the
        // permission dialog is still pending, so requestLocationUpdates finds no permission and
        // registers nothing. After a grant, onRequestPermissionsResult only runs
        // getLastKnownlocation.
        checkPermissions();
        requestLocationUpdates();
    }

    private void initCollapsingToolbar() {
        // The method uses CollapsingToolbarLayout to maximize space for the content on the screen
        final CollapsingToolbarLayout collapsingToolbar =
                findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        // Hide the title when the toolbar is expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read on the first callback, once the layout has a measured size,
                // and is cached after that.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the scroll range, so a sum of 0 means
                // fully collapsed. Example: with a range of 300, an offset of -300 sets the title;
                // a later -120 clears it once, and isShow stops repeated clearing.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle("Qorshaha Hormarinta Qoranka");
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }
    /**
     * Posts the deviceID to the isUserTookSurvey endpoint. Only the exact, case-sensitive reply
     * "true" sets the flag, any other reply clears it, and an error leaves it unchanged.
     */
    public void checkUserOnline(final Activity sActivity){
        RequestQueue queue = Volley.newRequestQueue(sActivity);
        StringRequest request = new StringRequest(Request.Method.POST, Constants.MAIN_API + "consider=isUserTookSurvey", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ResponseUser", response);
                if(response.equals("true")){

                    isUserExists = true;
                }else {
                    isUserExists = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
            }
        } ){

            @Override
            protected HashMap<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("deviceID", Constants.getDeviceID(sActivity));
                return map;
            }


        };
        queue.add(request);
        // The request is asynchronous, so this logs the value from before this reply.
        Log.d("booleanUser", String.valueOf(isUserExists));
    }

    private void checkPermissions(){
        if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
        else {
            Log.d(TAG, "checkPermissions: permissions granted");
            getLastKnownlocation();
        }
    }
    /**
     * getLastLocation can return null when no fix is cached; in that case Constants keeps its
     * earlier latitude and longitude.
     */
    private void getLastKnownlocation() {
        mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if(location != null) {
                    mLastLocation = location;
                    Constants.setLat(mLastLocation.getLatitude(), sActivity);
                    Constants.setLong(mLastLocation.getLongitude(), sActivity);
                    Log.e("location", "lat =" + mLastLocation.getLatitude() + " lon =" + mLastLocation.getLongitude()
                            +" time = " + mLastLocation.getTime());
                }else {
                    Log.e("location", "no location found");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case REQUEST_LOCATION_PERMISSION:
                // grantResults can be empty when the request is interrupted; index 0 is the only
                // permission requested.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    getLastKnownlocation();
                }else{
                    Toast.makeText(this, R.string.permission_denied_explanation, Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    private void requestLocationUpdates() {
        LocationRequest request = new LocationRequest();
        // Updates are requested every 10000 ms, at most every 5000 ms, with high accuracy.
        request.setInterval(10000);
        request.setFastestInterval(5000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission == PackageManager.PERMISSION_GRANTED) { // Request location updates; each update is only logged
            mFusedLocationClient.requestLocationUpdates(request, mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        Log.d(TAG, "location update " + location);

                    }
                }
            }, null);
        }
    }

    @Override
    protected void onDestroy() {
        // The updates requested in onCreate end with this screen.
        if (mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * True only when there is an active network and it reports connected; it checks for null first
     * because getActiveNetworkInfo is null when there is no default network.
     */
    public boolean  isNetworkAvaialable(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo()!=null && manager.getActiveNetworkInfo().isConnected();
    }

}
