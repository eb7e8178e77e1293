/*
 * Logs a user in against the survey server and, on success, records the account and moves to the
 * main screen. onCreate wires the button to login, which posts the two typed fields as form
 * parameters through Volley. The reply listener runs later and either stores the user or shows an
 * error toast, while network errors are only logged.
 */
package com.data.sostec.surveyapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

/**
 * Posts email and password to the server. A known account answers "userID/name": the user is then
 * stored as registered and the main screen opens with a cleared back stack.
 */
public class Login extends AppCompatActivity {
    EditText ed_email, ed_password;
    Button btn_login;
    private Activity sActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Kept so the anonymous listeners below can pass this activity as a Context.
        sActivity = this;
        ed_email = findViewById(R.id.ed_email);
        ed_password = findViewById(R.id.ed_password);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login(ed_email.getText().toString(), ed_password.getText().toString());
            }
        });
    }

    /**
     * Each call builds its own request queue and returns at once; every effect happens in the
     * listeners when the reply arrives.
     */
    public void login(final String email, final String password) {
        RequestQueue queue = Volley.newRequestQueue(sActivity);
        StringRequest request = new StringRequest(Request.Method.POST, Constants.MAIN_API + "consider=login", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ResponseLogin", response);
                // A limit of 2 splits only at the first slash, so "7/A/B" yields id "7" and name
                // "A/B". A reply with no slash, including an empty one, gives one element and
                // counts as a failed login.
                String[] user = response.split("/", 2);
                if (user.length == 2) {
                    Constants.setIsUserRegistered(true, sActivity);
                    Constants.setEmail(email, sActivity);
                    Constants.setUserID(user[0], sActivity);
                    Constants.setName(user[1], sActivity);
                    Intent intent = new Intent(sActivity, MainActivity.class);
                    // Clearing the task removes this screen and anything under it, so Back from
                    // the main screen does not return to the login form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(sActivity, "Email or Password is not correct", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures reach only the log; the user sees no message.
                Log.d("Error", error.toString());
            }
        }) {

            @Override
            protected HashMap<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("email", email);
                map.put("password", password);
                return map;
            }
        };
        queue.add(request);
    }
}
