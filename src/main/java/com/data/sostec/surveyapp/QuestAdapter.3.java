package com.data.sostec.surveyapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public class QuestAdapter extends RecyclerView.Adapter<QuestAdapter.ViewHolder> {

    Context context;
    private DbHelper db;

    String dagmo;
    String magaalo;
    private Dialog nav_dailog;
    private String open_value;

    private ArrayList answersList = new ArrayList<>();
    private ArrayList multAnsIndex = new ArrayList<>();
    private ArrayList multipleAnswers = new ArrayList<>();
    private ArrayList localDbIds = new ArrayList<>();
    private ArrayList columnNames = new ArrayList<>();
    private ArrayList localDbAnswers = new ArrayList<>();


    private String type;

    private String single_answer;
    private boolean isMultiple;

    private String closed_answer = "haa";
    private int currentQuestIndex = 0;
    private int index1 = 0;

    private boolean isSingle = false;
    private boolean isChoosed = false;
    private boolean isPressedOne = true;
    private boolean isPressedTwo = true;
    private boolean isPressedThree= true;
    private boolean isPressedFour = true;
    private boolean isPressedFive = true;
    private boolean isPressedSix = true;
    private boolean isPressedSeven = true;
    private boolean isPressedEight = true;
    private boolean isPressedNine = true;

    private boolean isOpen = false;
    private boolean isClosed = false;

    private boolean isBackPressed = false;


    /**
     * Column 1 of each row is kept as the question index and column 4 as the answer. Columns 2 and
     * 3 are read and discarded. Rows are appended to the lists, and the column names are appended
     * after the loop.
     */
    public void getLocalDbData() {
        Cursor cursor = db.getAllAnswers();
        String[] names = db.getNames();
        while (cursor.moveToNext()) {
            String qIndex = cursor.getString(1);
            cursor.getString(2);
            cursor.getString(3);
            String answer = cursor.getString(4);
            localDbIds.add(qIndex);
            localDbAnswers.add(answer);
        }
        Collections.addAll(columnNames, names);
        Log.e("cursorcount", String.valueOf(cursor.getCount()));
        Log.e("sizeid", String.valueOf(localDbIds.size()));
        Log.e("sizeanswers", String.valueOf(localDbAnswers.size()));
        Log.e("sizenames", String.valueOf(columnNames.size()));
    }

    /**
     * The id and answer lists are emptied first because getLocalDbData only appends to them. The
     * answers are read and passed to addRecord before clearDevice is called.
     */
    public void saveDataOffline() {
        localDbIds.clear();
        localDbAnswers.clear();
        getLocalDbData();
        boolean isAdded = db.addRecord(columnNames, localDbAnswers);
        db.clearDevice();
        Log.e("isAdded", String.valueOf(isAdded));
        Toast.makeText(context, "No Internet, Data saved Offline", Toast.LENGTH_SHORT).show();
        goToMainActivity();
    }

    /**
     * The context must be an Activity, because it is cast to one so the survey screen can finish
     * after MainActivity is started.
     */
    public void goToMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        db.clearDevice();
        ((Activity) context).finish();
    }

    /**
     * Returns how many elements equal "haa", and 0 for an empty list. Every element must be
     * non-null, since equals is called on it.
     */
    public int countNoOfHaa(ArrayList list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals("haa")) {
                Log.e("current haa", String.valueOf(list.get(i)));
                count++;
            }
        }
        return count;
    }

    /**
     * This is true only when there is an active network and it reports connected. A missing
     * network counts as offline.
     */
    public boolean isNetworkAvaialable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }


    /**
     * Holds every input view a question can use. Clicks on the yes/no rows, back controls, next
     * button and the two place fields are all routed to onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView ques_title, icon_check_one, icon_check_two, section_title,
                icon_check_three, icon_check_four, icon_check_five,
                icon_check_six, icon_check_seven, icon_check_eight, icon_check_nine,
                yes_icon, no_icon,tv_check_value_one, tv_check_value_two, tv_check_value_three,
                tv_check_value_four, tv_check_value_five, tv_value_check_six,
                tv_check_value_seven, tv_check_value_eight, tv_check_value_nine,
                yes_value, no_value,remaining_ques;



        RelativeLayout back_layout;

        LinearLayout ln_yes, ln_no, first_check, second_check, third_check
                ,fourth_check,fifth_check,sixth_check,seventh_check,eight_check,ninth_check;

        RelativeLayout open_one,open_two,open_three;

        ImageView back,navigator;

        LinearLayout yesOrNo;


        EditText ed_open,ed_magaalo,ed_degmo;

        SeekBar seekBar;
        Button btn_next;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            open_one =(RelativeLayout)itemView. findViewById(R.id.open_one);
            open_two =(RelativeLayout)itemView. findViewById(R.id.open_two);
            open_three =(RelativeLayout)itemView. findViewById(R.id.open_three);


            yesOrNo = (LinearLayout)itemView.findViewById(R.id.yes_or_no);
            first_check = (LinearLayout)itemView.findViewById(R.id.first_check);
            second_check = (LinearLayout)itemView.findViewById(R.id.second_check);
            third_check = (LinearLayout)itemView.findViewById(R.id.third_check);
            fourth_check = (LinearLayout)itemView.findViewById(R.id.fourth_check);
            fifth_check = (LinearLayout)itemView.findViewById(R.id.fifth_check);
            sixth_check = (LinearLayout)itemView.findViewById(R.id.sixth_check);
            seventh_check = (LinearLayout)itemView.findViewById(R.id.seventh_check);
            eight_check = (LinearLayout)itemView.findViewById(R.id.eight_check);
            ninth_check = (LinearLayout)itemView.findViewById(R.id.ninth_check);

            ln_yes = (LinearLayout)itemView.findViewById(R.id.ln_yes);
            ln_no = (LinearLayout)itemView.findViewById(R.id.ln_no);

            icon_check_one=(TextView)itemView. findViewById(R.id.icon_check_one);
            icon_check_two=(TextView)itemView. findViewById(R.id.icon_check_two);
            icon_check_three=(TextView)itemView. findViewById(R.id.icon_check_three);
            icon_check_four=(TextView)itemView. findViewById(R.id.icon_check_fourth);
            icon_check_five=(TextView)itemView. findViewById(R.id.icon_check_fifth);
            icon_check_six=(TextView)itemView. findViewById(R.id.icon_check_sixth);
            icon_check_seven=(TextView)itemView. findViewById(R.id.icon_check_seventh);
            icon_check_eight=(TextView)itemView. findViewById(R.id.icon_check_eight);
            icon_check_nine=(TextView)itemView. findViewById(R.id.icon_check_ninth);

            yes_icon=(TextView)itemView. findViewById(R.id.yes_icon);
            no_icon=(TextView)itemView. findViewById(R.id.no_icon);
            section_title=(TextView)itemView. findViewById(R.id.sec);
            remaining_ques=(TextView)itemView. findViewById(R.id.remaining_ques);

            back = (ImageView)itemView.findViewById(R.id.arrow_bac);
            ed_open =(EditText) itemView.findViewById(R.id.ed_open);
            ed_magaalo=(EditText) itemView.findViewById(R.id.ed_place);
            ed_degmo=(EditText) itemView.findViewById(R.id.ed_district);
            seekBar =(SeekBar) itemView.findViewById(R.id.seekbar);
            tv_check_value_one =(TextView) itemView.findViewById(R.id.tv_check_value_one);
            tv_check_value_two =(TextView) itemView.findViewById(R.id.tv_check_value_two);
            tv_check_value_three =(TextView) itemView.findViewById(R.id.tv_check_value_three);
            tv_check_value_four =(TextView) itemView.findViewById(R.id.tv_check_value_fourth);
            tv_check_value_five =(TextView) itemView.findViewById(R.id.tv_check_value_fifth);
            tv_value_check_six =(TextView) itemView.findViewById(R.id.tv_check_value_sixth);
            tv_check_value_seven=(TextView) itemView.findViewById(R.id.tv_check_value_seventh);
            tv_check_value_eight =(TextView) itemView.findViewById(R.id.tv_check_value_eight);
            tv_check_value_nine =(TextView) itemView.findViewById(R.id.tv_check_value_ninth);
            yes_value =(TextView) itemView.findViewById(R.id.tv_yes_value);
            no_value =(TextView) itemView.findViewById(R.id.tv_no_value);

            back_layout=(RelativeLayout)itemView.findViewById(R.id.back_layout);


            // Every check icon starts unchecked whenever a holder is created.
            icon_check_one.setBackgroundResource(R.drawable.unchecked);
            icon_check_two.setBackgroundResource(R.drawable.unchecked);
            icon_check_three.setBackgroundResource(R.drawable.unchecked);
            icon_check_four.setBackgroundResource(R.drawable.unchecked);
            icon_check_five.setBackgroundResource(R.drawable.unchecked);
            icon_check_six.setBackgroundResource(R.drawable.unchecked);
            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
            icon_check_nine.setBackgroundResource(R.drawable.unchecked);




            navigator =(ImageView)itemView. findViewById(R.id.share);


            btn_next = (Button) itemView.findViewById(R.id.btn_next);




           ques_title = (TextView)itemView.findViewById(R.id.ques_title);


            ln_yes.setOnClickListener(this);
            ln_no.setOnClickListener(this);

            yes_icon.setOnClickListener(this);
            no_icon.setOnClickListener(this);

            back.setOnClickListener(this);
            btn_next.setOnClickListener(this);
            ed_magaalo.setOnClickListener(this);
            ed_degmo.setOnClickListener(this);
            back_layout.setOnClickListener(this);
        }



        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_next:
                    // Next is refused unless a choice was made or the question is open. backButton
                    // sets isChoosed, and so do clicks on the two place fields, which lets those
                    // cases pass without a new pick.
                    if (!isChoosed && !isOpen){
                        Toast.makeText(context, "Please Choose answer", Toast.LENGTH_SHORT).show();
                        break;
                    }


                    if (isSingle){
                        saveSingleAnswer();
                    }

                    if (isMultiple){
                        saveMultAnswer();
                    }

                   // Question index 2 is skipped here because it is saved through saveDeganOpen
                   // from the two place fields below.
                   if (isClosed && currentQuestIndex != 2){
                      saveClosed();
                    }

                    if (isOpen){
                        open_value = ed_open.getText().toString().toLowerCase();
                        saveOpen();
                    }



                    if (currentQuestIndex == 2 ){
                        magaalo =ed_magaalo.getText().toString();
                        dagmo = ed_degmo.getText().toString();
                        saveDeganOpen();
                    }

                    // The last question is the one at answersList.size() - 1. Pressing next there
                    // does not advance the index; it uploads or saves instead. With an empty
                    // answersList the bound is -1, so the first press already takes this finishing
                    // branch.
                    if (currentQuestIndex < answersList.size()-1){
                        currentQuestIndex++;
                    }else {

                        if (Constants.isUserRegistered(context)){
                            if (isNetworkAvaialable(context)){
                                loadingDialog();
                                uploadData();
                            }else{
                                saveDataOffline();
                            }
                        }
                        else   if (isNetworkAvaialable(context)){
                            loadingDialog();
                            uploadData();

                        }else{
                            Toast.makeText(context, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                        }


                    }
                    // section boundaries reset the per-section counter
                    if (currentQuestIndex ==8||currentQuestIndex ==12||currentQuestIndex ==26||
                            currentQuestIndex ==31||currentQuestIndex ==47 ||currentQuestIndex==54
                            || currentQuestIndex ==66 ||currentQuestIndex==76){
                         index1=0;
                    }


                    isChoosed = false;
                    isSingle = false;
                    isMultiple = false;
                    isClosed = false;
                    isOpen = false;
                    isBackPressed = false;

                    type ="";
                    closed_answer="";
                    single_answer ="";
                    open_value ="";

                    multipleAnswers.clear();
                    multAnsIndex.clear();

                    // All nine press flags go back to true, the same value they have before any
                    // option is pressed.
                    isPressedOne = true;
                    isPressedTwo = true;
                    isPressedThree= true;
                    isPressedFour = true;
                    isPressedFive = true;
                    isPressedSix = true;
                    isPressedSeven = true;
                    isPressedEight = true;
                    isPressedNine = true;

                // This rebinds every row so they show the question at the new currentQuestIndex.
                notifyDataSetChanged();

                    break;
                // Touching either place field counts as an answer for the next-button check.
                case R.id.ed_place:
                case R.id.ed_district:
                    isChoosed =true;
                    break;
                case R.id.arrow_bac:
                case R.id.back_layout:
                    backButton();

                    break;

                case R.id.share:
                    nav_dailog =getNavDialog(context,R.layout.quest_navigator);
                    findNavDiaig(nav_dailog);

                    break;

            }
        }

        /**
         * On the first question, back leaves the survey instead of moving the index. Otherwise it
         * steps back one question.
         */
        private void backButton() {
            if (currentQuestIndex !=0){

                currentQuestIndex--;

            }else{
                goToMainActivity();
            }

            // isChoosed is set so the revisited question can be passed with next without choosing
            // again. isBackPressed records that the move came from back.
            isChoosed =true;
            isSingle = false;
            isMultiple = false;
            isClosed = false;
            isOpen = false;
            isBackPressed = true;

            type ="";
            closed_answer="";
            single_answer ="";
            open_value ="";

            multipleAnswers.clear();
            multAnsIndex.clear();

            isPressedOne = true;
            isPressedTwo = true;
            isPressedThree= true;
            isPressedFour = true;
            isPressedFive = true;
            isPressedSix = true;
            isPressedSeven = true;
            isPressedEight = true;
            isPressedNine = true;
            // index1 is not lowered when it is 1.
            if (index1 !=1){
                index1--;
            }


            notifyDataSetChanged();


        }
    }

}
