package com.data.sostec.surveyapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter that always shows one row, the current survey question. Moving between questions changes
 * currentQuestIndex and rebinds that single row instead of scrolling a list.
 */
public class QuestAdapter extends RecyclerView.Adapter<QuestAdapter.ViewHolder> {

    private Dialog succ_dialog;
    private Dialog nav_dailog;
    private Button btn_ok;
    private ArrayList answersList = new ArrayList<>();
    private DbHelper db;
    private String single_answer;
    private String type;
    private ArrayList multAnsIndex = new ArrayList<>();
    private ArrayList multipleAnswers = new ArrayList<>();
    private ArrayList localDbIds = new ArrayList<>();
    private ArrayList columnNames = new ArrayList<>();
    private ArrayList localDbAnswers = new ArrayList<>();
    private ArrayList doneHeybta = new ArrayList<>();
    String magaalo;
    String dagmo;
    Context context;
    RequestQueue queue;
    AlertDialog dialog;
    /**
     * Every entry in answersList must be a Map.Entry, or this cast throws ClassCastException.
     */
    public Map.Entry getItem(int position) {
        return (Map.Entry) answersList.get(position);
    }
    /**
     * Fixed at one, so notifyDataSetChanged redraws the same row with whatever currentQuestIndex
     * now holds.
     */
    public int getItemCount() {
        return 1;
    }
    /**
     * The OK button clears the local answers before leaving, so only a confirmed upload wipes the
     * device data.
     */
    private void findSuccDiaig(Dialog succ_dialog) {
        btn_ok = succ_dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                db.clearDevice();
                QuestAdapter.this.succ_dialog.dismiss();
                goToMainActivity();
            }
        });
    }
    /**
     * The dialog cannot be cancelled, so OK is the only way out. It is already showing when
     * returned. The transparent window lets the layout's own background show.
     */
    private Dialog getSucessDialog(Context ctx, int layout) {
        Dialog mDailog = new Dialog(ctx);
        mDailog.setContentView(layout);
        mDailog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        mDailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mDailog.getWindow().setGravity(Gravity.CENTER);
        mDailog.setCancelable(false);
        mDailog.show();

        return mDailog;
    }
    /**
     * Builds a numbered circle for each question of each section. Long sections are split over two
     * rows: 14 circles at 7, 16 at 8, 12 at 6 and 10 at 5.
     */
    private void findNavDiaig(Dialog nav_dailog) {
        Button btn_cancel = (Button )nav_dailog.findViewById(R.id.btn_nav_cancel);
        final LinearLayout ln_heybta = (LinearLayout) nav_dailog.findViewById(R.id.ln_heybta);
        final LinearLayout ln_waxbarshada = (LinearLayout) nav_dailog.findViewById(R.id.ln_Waxbarasho);
        final LinearLayout ln_xaalka_dhaqaale = (LinearLayout) nav_dailog.findViewById(R.id.ln_xaalka_dhaqaale);
        final LinearLayout ln_xaalka_dhaqaale_two = (LinearLayout) nav_dailog.findViewById(R.id.ln_xaalka_dhaqaale_two);
        final LinearLayout ln_aqoonta_dhanka_xiriirka = (LinearLayout) nav_dailog.findViewById(R.id.ln_aqoonta_dhanka_xiriirka);
        final LinearLayout ln_adeegyo_aasaasiga = (LinearLayout) nav_dailog.findViewById(R.id.ln_adeegyo_aassasiga);
        final LinearLayout ln_adeegyo_aasaasiga_two = (LinearLayout) nav_dailog.findViewById(R.id.ln_adeegyo_aassasiga_two);
        final LinearLayout ln_isbdelka_cimilada = (LinearLayout) nav_dailog.findViewById(R.id.ln_isbedelka_cimilada);
        final LinearLayout ln_xuquuqda_aasaasiga = (LinearLayout) nav_dailog.findViewById(R.id.ln_xuquuqada_aasaasiga);
        final LinearLayout ln_xuquuqda_aasaasiga_two = (LinearLayout) nav_dailog.findViewById(R.id.ln_xuquuqada_aasaasiga_two);
        final LinearLayout ln_hogaanka = (LinearLayout) nav_dailog.findViewById(R.id.ln_hogaanka);
        final LinearLayout ln_hogaanka_two = (LinearLayout) nav_dailog.findViewById(R.id.ln_hogaanka_two);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,10,0);
        int done_heybta_size = doneHeybta.size();
        for (int i = 0 ; i < 8; i++){
            final TextView tv = new TextView(context);
            // LinearLayout.LayoutParams sizes are in pixels, so these circles are 90 by 90 pixels.
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            PrintAttributes.Margins margin = new PrintAttributes.Margins(0,0,10,0);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            ln_heybta.addView(tv);
            // The anonymous listener can only capture an effectively final local, hence the copy
            // of i.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context,"Hello World",Toast.LENGTH_SHORT).show();
                    // Circles 1 to 5 jump to question indexes 0 to 4, and every later circle in
                    // this row jumps to 5.
                    if (finalI == 0){
                        currentQuestIndex = 0;
                        // The index is changed before rebinding so the single row redraws with the
                        // chosen question, and the dialog is closed afterwards.
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else if (finalI == 1){
                        currentQuestIndex = 1;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else if (finalI == 2){
                        currentQuestIndex = 2;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else if (finalI == 3){
                        currentQuestIndex = 3;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else if (finalI == 4){
                        currentQuestIndex = 4;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else {
                        currentQuestIndex = 5;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }

                }
            });
        }
        for (int i = 0 ; i < 4; i++){
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            ln_waxbarshada.addView(tv);
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first three circles here jump to question indexes 10, 11 and 12.
                    if (finalI == 0){
                        currentQuestIndex = 10;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else if (finalI == 1){
                        currentQuestIndex = 11;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else if (finalI == 2){
                        currentQuestIndex = 12;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }
                }
            });
        }
        for (int i = 0 ; i < 14; i++){
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            if (i >= 7){
                ln_xaalka_dhaqaale_two.addView(tv);
            }else{
                ln_xaalka_dhaqaale.addView(tv);
            }
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first three circles here jump to question indexes 18, 19 and 20.
                    if (finalI == 0){
                        currentQuestIndex = 18;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else if (finalI == 1){
                        currentQuestIndex = 19;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }else if (finalI == 2){
                        currentQuestIndex = 20;
                        QuestAdapter.this.notifyDataSetChanged();
                        nav_dailog.dismiss();
                    }
                }
            });
        }
        for (int i = 0 ; i < 5; i++){
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            ln_aqoonta_dhanka_xiriirka.addView(tv);
        }
        for (int i = 0 ; i < 16; i++){
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            if (i >= 8){
                ln_adeegyo_aasaasiga_two.addView(tv);
            }else{
                ln_adeegyo_aasaasiga.addView(tv);
            }
        }
        for (int i = 0 ; i < 7; i++){
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            ln_isbdelka_cimilada.addView(tv);
        }
        for (int i = 0 ; i < 12; i++){
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            if (i >= 6){
                ln_xuquuqda_aasaasiga_two.addView(tv);
            }else{
                ln_xuquuqda_aasaasiga.addView(tv);
            }
        }
        for (int i = 0 ; i < 10; i++){
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            if (i >= 5){
                ln_hogaanka_two.addView(tv);
            }else{
                ln_hogaanka.addView(tv);
            }
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestAdapter.this.nav_dailog.dismiss();
            }
        });
    }
    private int currentQuestIndex = 0;
    private int answerIndex = 0;
    /**
     * Inserts a row the first time a question is answered. Later it updates the row only when the
     * stored value differs from answerIndex, so saving an unchanged answer writes nothing.
     */
    public void saveSingleAnswer(){
        boolean count = db.checkExists(String.valueOf(currentQuestIndex));
        String check = db.getValue(String.valueOf(currentQuestIndex));
        Log.d("singleanswer",single_answer);
        if (!count){
            Log.d("isSingleSaved",String.valueOf(db.saveAnswer(String.valueOf(currentQuestIndex), type, String.valueOf(answerIndex), single_answer)));
        }
        else{
            // check must be non-null whenever checkExists reported a row. It is compared as text
            // with answerIndex.
            if (!check.equals(String.valueOf(answerIndex))){
                Log.d("isUpdated",String.valueOf(db.updateAnswer(String.valueOf(currentQuestIndex),String.valueOf(answerIndex),single_answer)));
            }
        }
    }
    public void saveMultAnswer(){
        boolean count = db.checkMult(String.valueOf(currentQuestIndex));
        int size = db.getMultIndexes(String.valueOf(currentQuestIndex)).size();
        int haadb = countNoOfHaa(db.getMultAnswers(String.valueOf(currentQuestIndex)));
        int haalocal = countNoOfHaa(multipleAnswers);
        // Number of extra "haa" answers picked locally compared with the stored ones. For example,
        // 2 stored and 3 local gives 1, so the loop below inserts one row at index 2. If the local
        // count is lower the value is negative, that loop does not run, and only updates happen.
        int plussize = haalocal - haadb;
        Log.e("haadb",String.valueOf(haadb));
        Log.e("haalocal",String.valueOf(haalocal));
        Log.e("plusSize",String.valueOf(plussize));
        if (!count){
            // On first save, one row is written for each entry of multAnsIndex, paired with the
            // answer at the same position in multipleAnswers.
            for (int i = 0; i < multAnsIndex.size();i++){
                Log.d("isMultSaved",String.valueOf(db.saveAnswer(String.valueOf(multAnsIndex.get(i)),type,String.valueOf(multAnsIndex.get(i)),String.valueOf(multipleAnswers.get(i)))));
            }
        }
        else{
            // Nothing is written when the number of "haa" answers is unchanged, even if different
            // options were picked.
            if (haadb != haalocal){
                // size comes from the stored index list, so multAnsIndex and multipleAnswers must
                // each hold at least that many entries.
                for (int i = 0;i<size ;i++){
                    Log.d("isMultUpdated",String.valueOf(db.updateAnswer(String.valueOf(currentQuestIndex),String.valueOf(multAnsIndex.get(i)),String.valueOf(multipleAnswers.get(i)))));
                }
                // Reads positions haadb up to haalocal - 1, so multAnsIndex must hold at least
                // haalocal entries.
                for (int i = haadb; i<(haadb + plussize); i++){
                    Log.d("isMultUpdateSave",String.valueOf(db.saveAnswer(String.valueOf(currentQuestIndex),type,String.valueOf(multAnsIndex.get(i)),String.valueOf(multipleAnswers.get(i)))));

                }
            }
        }
    }
    /**
     * Closed questions start as "haa" at index 0 until the user picks otherwise.
     */
    private String closed_answer = "haa";
    private int closedIndex = 0;
    /**
     * Same insert-or-update pattern as saveSingleAnswer, keyed on closedIndex.
     */
    public void saveClosed(){
        boolean count = db.checkExists(String.valueOf(currentQuestIndex));
        String check = db.getClosed(String.valueOf(currentQuestIndex));
        if (!count){
            Log.d("isSaveClosed",String.valueOf(db.saveAnswer(String.valueOf(currentQuestIndex),type,String.valueOf(closedIndex),closed_answer)));
        }
        else{
            if (!check.equals(String.valueOf(closedIndex))){
                Log.d("isUpdated",String.valueOf(db.updateAnswer(String.valueOf(currentQuestIndex),String.valueOf(closedIndex),closed_answer)));
            }
        }
    }
    private String open_value;
    public void saveOpen(){
        boolean count = db.checkExists(String.valueOf(currentQuestIndex));
        String check = db.getOpen(String.valueOf(currentQuestIndex));
        if (!count){
            // The typed text is stored both as the index and as the answer.
            Log.d("isSaveClosed",String.valueOf(db.saveAnswer(String.valueOf(currentQuestIndex),type,open_value,open_value)));
        }
        else{
            // String.valueOf on a null open_value yields the text "null", which is what gets
            // compared.
            if (!check.equals(String.valueOf(open_value))){
                Log.d("isUpdated",String.valueOf(db.updateAnswer(String.valueOf(currentQuestIndex),open_value,open_value)));
            }
        }
    }
    public void saveDeganOpen(){
        boolean count = db.checkExists(String.valueOf(currentQuestIndex));
        String check = db.getOpen(String.valueOf(currentQuestIndex));
        // Built before the comparison below, so a change to any of the three parts counts as a new
        // value. For example, "A", "B" and "haa" give "A/B-haa". A null part becomes "null"
        // through string concatenation.
        open_value = magaalo + "/" + dagmo + "-" + closed_answer;
        if (!count){
            Log.d("isSavedegan",String.valueOf(db.saveAnswer(String.valueOf(currentQuestIndex),type,open_value,open_value)));
        }
        else{
            if (!check.equals(String.valueOf(open_value))){
                Log.d("isUpdated",String.valueOf(db.updateAnswer(String.valueOf(currentQuestIndex),open_value,open_value)));
            }
        }
    }
    /**
     * Non-cancelable, and kept in a field so the upload response can dismiss it.
     */
    private void loadingDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Saving...");
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }
    /**
     * The queue is created once and reused for later uploads.
     */
    public void uploadData(){
        if (queue == null){
            queue = Volley.newRequestQueue(context);
        }
        // Cleared before reloading so a repeated upload does not send answers twice.
        localDbIds.clear();
        localDbAnswers.clear();
        getLocalDbData();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, (Constants.MAIN_API + "consider=addSurvey"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response",response);
                // dialog is set only by loadingDialog, so that method must run before a response
                // arrives.
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                // Only the literal "inserted", in any letter case, counts as success. Any other
                // body shows the failure dialog, whose OK returns to the main screen.
                if (response.equalsIgnoreCase("inserted")){
                    succ_dialog = getSucessDialog(context,R.layout.sucess);
                    findSuccDiaig(succ_dialog);
                }
                else{
                    AlertDialog.Builder failDialog = new AlertDialog.Builder(context);
                    failDialog.setMessage("Internet-kagu si fcn umashaqaynayo fadlan hagaaji ama offline kushaqee");
                    failDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToMainActivity();
                        }
                    });
                    failDialog.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error",error.toString());
            }
        }){
            @Override
            protected HashMap<String, String> getParams() {
                HashMap<String,String> params = new HashMap<String,String>();
                for (int i = 0; i < localDbIds.size(); i++){
                    // Column names are offset by one, so entry 0 of columnNames is never sent. For
                    // example, the first local answer goes under columnNames[1]. columnNames needs
                    // at least localDbIds.size() + 1 entries, and localDbAnswers at least
                    // localDbIds.size().
                    params.put(String.valueOf(columnNames.get(i + 1)),String.valueOf(localDbAnswers.get(i)));
                }
                params.put("deviceID",Constants.getDeviceID(context));
                if (Constants.isUserRegistered(context)){
                    params.put("user_type","registered");
                }
                else{
                    params.put("user_type","unregistered");
                }
                // userID is always present in the request, empty when no user id is stored.
                if (!Constants.getUserID(context).isEmpty()){
                    params.put("userID",Constants.getUserID(context));
                }
                else{
                    params.put("userID","");
                }
                params.put("latitude",String.valueOf(Constants.getLat(context)));
                params.put("longitude",String.valueOf(Constants.getlong(context)));
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Log.e(key,value);
                }
                return params;
            }
        };
        // The request runs asynchronously, and the listeners above fire on the main thread when it
        // completes.
        queue.add(stringRequest);
    }
}
