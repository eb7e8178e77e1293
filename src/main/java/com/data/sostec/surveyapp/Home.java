/*
 * Shows the survey question list on one screen. onCreate inflates question_flow, then populateList
 * fills an insertion-ordered map from question key to question text read from string resources.
 * That map goes to QuestAdapter, which is set on a RecyclerView with a vertical
 * LinearLayoutManager. populateList has to run before the adapter is built, because the adapter
 * gets the map when it is constructed. The back button is ignored on this screen.
 */
package com.data.sostec.surveyapp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Home extends AppCompatActivity {

QuestAdapter adapter;
ArrayList<String> arrayList=new ArrayList<>();

    /**
     * Insertion order is kept, so the adapter gets the questions in the order populateList puts
     * them, which a plain HashMap would not keep.
     */
    LinkedHashMap<String ,String> hashMap=new LinkedHashMap<>();

    RecyclerView recyclerView;
    int row_index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.question_flow);


        recyclerView=findViewById(R.id.recyler);
        // Must come before the adapter is created, because QuestAdapter receives hashMap when it
        // is constructed.
        populateList();


        // The adapter shares this map instance, so later changes to hashMap are only seen by the
        // adapter after it is notified.
        adapter=new QuestAdapter(this,hashMap);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling, so the list does not pass scroll events to a scrolling
        // parent in question_flow.
        recyclerView.setNestedScrollingEnabled(false);


    }

    /**
     * Fills hashMap with question keys q1 to q8 and their texts. Keys must be unique: putting a
     * key again overwrites its text and keeps the entry in its first position.
     */
    private void populateList(){


        hashMap.put("q1a",getResources().getString(R.string.q1a));
        hashMap.put("q1b",getResources().getString(R.string.q1b));
        hashMap.put("q1c",getResources().getString(R.string.q1c));
        hashMap.put("q1d",getResources().getString(R.string.q1d));
        hashMap.put("q1e",getResources().getString(R.string.q1e));
        hashMap.put("q1f",getResources().getString(R.string.q1f));
        hashMap.put("q1g",getResources().getString(R.string.q1g));
        hashMap.put("q1h",getResources().getString(R.string.q1h));

        hashMap.put("q2a",getResources().getString(R.string.q2a));
        // Key q21a is put between q2a and q2b, so it is shown in that position even though its key
        // sorts elsewhere.
        hashMap.put("q21a",getResources().getString(R.string.q21a));
        hashMap.put("q2b",getResources().getString(R.string.q2b));
        hashMap.put("q2c",getResources().getString(R.string.q2c));

        hashMap.put("q3a",getResources().getString(R.string.q3a));
        hashMap.put("q3b",getResources().getString(R.string.q3b));
        hashMap.put("q3c",getResources().getString(R.string.q3c));
        hashMap.put("q3d",getResources().getString(R.string.q3d));
        hashMap.put("q3e",getResources().getString(R.string.q3e));
        hashMap.put("q3f",getResources().getString(R.string.q3f));
        hashMap.put("q3g",getResources().getString(R.string.q3g));
        hashMap.put("q3h",getResources().getString(R.string.q3h));
        hashMap.put("q3i",getResources().getString(R.string.q3i));
        hashMap.put("q3j",getResources().getString(R.string.q3j));
        hashMap.put("q3k",getResources().getString(R.string.q3k));
        hashMap.put("q3l",getResources().getString(R.string.q3l));
        hashMap.put("q3m",getResources().getString(R.string.q3m));
        hashMap.put("q3n",getResources().getString(R.string.q3n));

        hashMap.put("q4a",getResources().getString(R.string.q4a));
        hashMap.put("q4b",getResources().getString(R.string.q4b));
        hashMap.put("q4c",getResources().getString(R.string.q4c));
        hashMap.put("q4d",getResources().getString(R.string.q4d));
        hashMap.put("q4e",getResources().getString(R.string.q4e));

        hashMap.put("q5a",getResources().getString(R.string.q5a));
        hashMap.put("q5b",getResources().getString(R.string.q5b));
        hashMap.put("q5c",getResources().getString(R.string.q5c));
        hashMap.put("q5d",getResources().getString(R.string.q5d));
        hashMap.put("q5e",getResources().getString(R.string.q5e));
        hashMap.put("q5f",getResources().getString(R.string.q5f));
        hashMap.put("q5g",getResources().getString(R.string.q5g));
        hashMap.put("q5h",getResources().getString(R.string.q5h));
        hashMap.put("q5i",getResources().getString(R.string.q5i));
        hashMap.put("q5j",getResources().getString(R.string.q5j));
        hashMap.put("q5k",getResources().getString(R.string.q5k));
        hashMap.put("q5l",getResources().getString(R.string.q5l));
        hashMap.put("q5m",getResources().getString(R.string.q5m));
        hashMap.put("q5n",getResources().getString(R.string.q5n));
        hashMap.put("q5o",getResources().getString(R.string.q5o));
        hashMap.put("q5p",getResources().getString(R.string.q5p));



        hashMap.put("q6a",getResources().getString(R.string.q6a));
        hashMap.put("q6b",getResources().getString(R.string.q6b));
        hashMap.put("q6c",getResources().getString(R.string.q6c));
        hashMap.put("q6d",getResources().getString(R.string.q6d));
        hashMap.put("q6e",getResources().getString(R.string.q6e));
        hashMap.put("q6f",getResources().getString(R.string.q6f));
        hashMap.put("q6g",getResources().getString(R.string.q6g));


        hashMap.put("q7a",getResources().getString(R.string.q7a));
        hashMap.put("q7b",getResources().getString(R.string.q7b));
        hashMap.put("q7c",getResources().getString(R.string.q7c));
        hashMap.put("q7d",getResources().getString(R.string.q7d));
        hashMap.put("q7e",getResources().getString(R.string.q7e));
        hashMap.put("q7f",getResources().getString(R.string.q7f));
        hashMap.put("q7g",getResources().getString(R.string.q7g));
        hashMap.put("q7h",getResources().getString(R.string.q7h));
        hashMap.put("q7i",getResources().getString(R.string.q7i));
        hashMap.put("q7j",getResources().getString(R.string.q7j));
        hashMap.put("q7k",getResources().getString(R.string.q7k));
        hashMap.put("q7l",getResources().getString(R.string.q7l));


        hashMap.put("q8a",getResources().getString(R.string.q8a));
        // Keys open1 to open6 carry the texts of q8b to q8g, so these six items sit under open
        // keys between q8a and q8h.
        hashMap.put("open1",getResources().getString(R.string.q8b));
        hashMap.put("open2",getResources().getString(R.string.q8c));
        hashMap.put("open3",getResources().getString(R.string.q8d));
        hashMap.put("open4",getResources().getString(R.string.q8e));
        hashMap.put("open5",getResources().getString(R.string.q8f));
        hashMap.put("open6",getResources().getString(R.string.q8g));
        hashMap.put("q8h",getResources().getString(R.string.q8h));
        hashMap.put("q8i",getResources().getString(R.string.q8i));
        hashMap.put("q8j",getResources().getString(R.string.q8j));

    }

    /**
     * The body is empty and does not call super, so pressing back leaves this screen open.
     */
    @Override
    public void onBackPressed() {

    }


}
