package com.data.sostec.surveyapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows one survey question at a time. A single holder is rebound with the question at
 * currentQuestIndex, its answer choices, and any answer already saved through DbHelper under that
 * index.
 */
public class QuestAdapter extends RecyclerView.Adapter<QuestAdapter.ViewHolder> {

    /**
     * Each entry's key selects the answer layout and array, and its value is the question text.
     * The position in this list is the question index.
     */
    private ArrayList<Map.Entry<String, String>> answersList = new ArrayList<>();
    /**
     * Holds keys such as "20a" to "20i". It is parallel to multipleAnswers, which holds "haa" or
     * "maya" for the same slot.
     */
    private ArrayList multAnsIndex = new ArrayList();
    private ArrayList multipleAnswers = new ArrayList();
    private ArrayList localDbIds = new ArrayList();
    private ArrayList columnNames = new ArrayList();
    private ArrayList localDbAnswers = new ArrayList();
    private ArrayList doneHeybta = new ArrayList();
    Context context;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    private String closed_answer = "haa";
    private String open_value, single_answer;
    private int currentQuestIndex = 0;
    private int index1 = 0;
    private int answerIndex = 0, closedIndex = 0;
    private boolean isSingle = false, isMultiple, isClosed, isOpen, isChoosed = false;
    String[] answers;
    private boolean doubleClick = false;
    private String type;
    private Button btn_ok;
    private boolean isPressedOne = true, isPressedTwo = true,
            isPressedThree = true, isPressedFour = true,
            isPressedFive = true, isPressedSix = true,
            isPressedSeven = true, isPressedEight = true, isPressedNine = true;
    private boolean isBackPressed = false;
    private boolean hideHeybta = true, hideWaxbarashada = true,
            hideDhaqaalo = true, hideInternet = true, hideAdeegyoAasaasi = true,
            hideIsbedelkaCimilada = true, hideXuquuqdaAasaasiga = true, hideHogaanka = true;
    String dbIndex, magaalo, dagmo;
    AlertDialog dialog;
    RequestQueue queue;
    private Dialog nav_dailog, succ_dialog;
    private DbHelper db;


    /**
     * Entries are taken in the map's iteration order, which for a LinkedHashMap is insertion
     * order. That order fixes each question's index, which is also its storage key.
     */
    public QuestAdapter(Context context, LinkedHashMap<String, String> answers) {
        this.context = context;
        answersList.addAll(answers.entrySet());
        // Every answer restore below reads through this helper, keyed by question index.
        db = new DbHelper(context);

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.question_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Progress is driven only by the section below, so the bar is not draggable.
        holder.seekBar.setEnabled(false);
        // Always binds the entry at currentQuestIndex, not the adapter position. Whatever position
        // RecyclerView asks for, the holder shows the current question, so navigation works by
        // changing currentQuestIndex and rebinding, not by scrolling.
        Map.Entry<String, String> answersEntry = getItem(currentQuestIndex);

        Log.d("questionBind", String.valueOf(currentQuestIndex));

        // Clears ticks left by the previous question before any stored answer is restored.
        // Otherwise, a recycled holder could show another question's selection.
        holder.removeBackDrawables();


        // The sections are contiguous index ranges over answersList: 0–7, 8–11, 12–25, 26–30,
        // 31–46, 47–53, 54–65 and 66–75. From 76 up, no branch runs, so the section title,
        // counter, progress and index1 keep whatever this holder last showed.
        if (currentQuestIndex < 8) {
            // index1 is the number shown before the question text. It grows by one on every
            // forward bind and stays the same when isBackPressed is set. For example, three
            // forward binds from the start show "1.", "2." and "3.".
            if (!isBackPressed) {
                index1 = index1 + 1;
            }

            // The counter counts sections, not questions: "1/8" is section 1 of 8, whatever the
            // question index within the range.
            holder.remaining_ques.setText("Su'aal 1/8 (7 ayaa dhiman)");
            holder.section_title.setText("Xogta/Haybta");
            holder.seekBar.setProgress(1);
            // Gets one entry per bind in the first section, so rebinding the same question adds it
            // again.
            doneHeybta.add(currentQuestIndex);

        } else if (currentQuestIndex < 12) {
            if (!isBackPressed) {
                index1 = index1 + 1;
            }
            holder.section_title.setText("Waxbarashada");
            holder.remaining_ques.setText("Su'aal 2/8 (6 ayaa dhiman)");
            holder.seekBar.setProgress(2);
            // Each hide flag is cleared on the first bind of the following section, and nothing
            // here sets it back to true.
            hideHeybta = false;

        } else if (currentQuestIndex < 26) {
            if (!isBackPressed) {
                index1 = index1 + 1;
            }
            holder.section_title.setText("Xaalka Dhaqaale");
            holder.remaining_ques.setText("Su'aal 3/8 (5 ayaa dhiman)");
            holder.seekBar.setProgress(3);
            hideWaxbarashada = false;

        } else if (currentQuestIndex < 31) {
            if (!isBackPressed) {
                index1 = index1 + 1;
            }
            holder.section_title.setText("Aqoonta Dhanka Xiriirka");
            holder.remaining_ques.setText("Su'aal 4/8 (4 ayaa dhiman)");
            holder.seekBar.setProgress(4);
            hideDhaqaalo = false;
        } else if (currentQuestIndex < 47) {
            if (!isBackPressed) {
                index1 = index1 + 1;
            }
            holder.section_title.setText("Helitaanka adeegyada aasaasiga ah");
            holder.remaining_ques.setText("Su'aal 5/8 (3 ayaa dhiman)");
            holder.seekBar.setProgress(5);
            hideInternet = false;
        } else if (currentQuestIndex < 54) {
            if (!isBackPressed) {
                index1 = index1 + 1;
            }
            holder.section_title.setText("isbadelka Cimilada ");
            holder.remaining_ques.setText("Su'aal 6/8 (2 ayaa dhiman)");
            holder.seekBar.setProgress(6);
            hideAdeegyoAasaasi = false;
        } else if (currentQuestIndex < 66) {
            if (!isBackPressed) {
                index1 = index1 + 1;
            }
            holder.section_title.setText("Xuquuqda aasaasiga ah");
            holder.remaining_ques.setText("Su'aal 7/8 (1 ayaa dhiman)");
            holder.seekBar.setProgress(7);

            hideIsbedelkaCimilada = false;
        } else if (currentQuestIndex < 76) {
            if (!isBackPressed) {
                index1 = index1 + 1;

            }
            holder.section_title.setText("Hogaanka");
            holder.remaining_ques.setText("Su'aal 8/8 (Dhamaad)");
            holder.seekBar.setProgress(8);
            hideXuquuqdaAasaasiga = false;
        }

        // Keys are matched exactly, in this order, and each branch loads its own string array. A
        // key with no exact match and no "open" in it falls through to the yes/no layout at the
        // end.
        if (answersEntry.getKey().equals("q1a")) {
            isClosed = true;
            type = "closed";
            closedIndex = 1;
            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            // Each branch indexes its array up to the number of rows it shows. For example, a1b
            // must hold at least 5 items, a3i at least 9, and a1a at least 2, or the bind throws
            // ArrayIndexOutOfBoundsException.
            answers = context.getResources().getStringArray(R.array.a1a);
            holder.yesOrNo.setVisibility(View.VISIBLE);
            holder.first_check.setVisibility(View.GONE);
            holder.second_check.setVisibility(View.GONE);
            holder.third_check.setVisibility(View.GONE);
            holder.fourth_check.setVisibility(View.GONE);
            holder.fifth_check.setVisibility(View.GONE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);
            holder.yes_value.setText(answers[0]);
            holder.no_value.setText(answers[1]);
            // Sets the answer for q1a on every bind, before any stored value is read. The closed
            // restore further down overwrites it only when the stored index column is "1" or "2".
            closed_answer = "dhedig";
            // q1a has a single option, so ln_no is hidden and ln_yes is given weight 2 to take the
            // row.
            holder.ln_no.setVisibility(View.GONE);
            LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) holder.ln_yes.getLayoutParams();
            yesParams.weight = 2.0f;

        } else if (answersEntry.getKey().equals("q1b")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a1b);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);
            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);

        } else if (answersEntry.getKey().equals("q1c")) {
            isClosed = true;
            type = "closed";
            closedIndex = 1;
            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a1c);
            holder.first_check.setVisibility(View.GONE);
            holder.second_check.setVisibility(View.GONE);
            holder.third_check.setVisibility(View.GONE);
            holder.fourth_check.setVisibility(View.GONE);
            holder.fifth_check.setVisibility(View.GONE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.VISIBLE);
            holder.open_two.setVisibility(View.VISIBLE);
            holder.open_three.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.VISIBLE);
            holder.yes_value.setText(answers[0]);
            holder.no_value.setText(answers[1]);
            // Re-shows ln_no and puts ln_yes back to weight 1. A recycled holder may still carry
            // q1a's layout with ln_no hidden and ln_yes widened.
            holder.ln_no.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) holder.ln_yes.getLayoutParams();
            yesParams.weight = 1.0f;
            holder.ln_yes.setLayoutParams(yesParams);

        } else if (answersEntry.getKey().equals("q1d")) {
            isMultiple = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a1d);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);


        } else if (answersEntry.getKey().equals("q1e")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a1e);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);


        } else if (answersEntry.getKey().equals("q1f")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a1f);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);


        } else if (answersEntry.getKey().equals("q2a")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a2a);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);




        } else if (answersEntry.getKey().equals("q21a")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a21a);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.GONE);
            holder.fourth_check.setVisibility(View.GONE);
            holder.fifth_check.setVisibility(View.GONE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);



        } else if (answersEntry.getKey().equals("q3c")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a3c);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);


        } else if (answersEntry.getKey().equals("q3e")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a3e);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);


        } else if (answersEntry.getKey().equals("q3k")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a3k);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.VISIBLE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);
            holder.tv_check_value_seven.setText(answers[6]);

        } else if (answersEntry.getKey().equals("q5e")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a5e);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.GONE);
            holder.fifth_check.setVisibility(View.GONE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);


        } else if (answersEntry.getKey().equals("q6g")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a6g);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.GONE);
            holder.fifth_check.setVisibility(View.GONE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);


        } else if (answersEntry.getKey().equals("q7b")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a7b);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);

        } else if (answersEntry.getKey().equals("q3i")) {
            isMultiple = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a3i);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.VISIBLE);
            holder.eight_check.setVisibility(View.VISIBLE);
            holder.ninth_check.setVisibility(View.VISIBLE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);
            holder.tv_check_value_seven.setText(answers[6]);
            holder.tv_check_value_eight.setText(answers[7]);
            holder.tv_check_value_nine.setText(answers[8]);

        } else if (answersEntry.getKey().equals("q5b")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a5b);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);


        } else if (answersEntry.getKey().equals("q5j")) {
            isSingle = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a5j);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.VISIBLE);
            holder.eight_check.setVisibility(View.VISIBLE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);
            holder.tv_check_value_seven.setText(answers[6]);
            holder.tv_check_value_eight.setText(answers[7]);

        } else if (answersEntry.getKey().equals("q6d")) {
            isMultiple = true;

            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a6d);
            holder.first_check.setVisibility(View.VISIBLE);
            holder.second_check.setVisibility(View.VISIBLE);
            holder.third_check.setVisibility(View.VISIBLE);
            holder.fourth_check.setVisibility(View.VISIBLE);
            holder.fifth_check.setVisibility(View.VISIBLE);
            holder.sixth_check.setVisibility(View.VISIBLE);
            holder.seventh_check.setVisibility(View.VISIBLE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);

            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);
            holder.tv_check_value_seven.setText(answers[6]);


        } else if (answersEntry.getKey().contains("open")) {
            // contains() rather than equals(), so any key holding "open" anywhere gets the
            // free-text field. It sits after every exact match, so those keys are never taken as
            // open.
            isOpen = true;
            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            holder.open_three.setVisibility(View.VISIBLE);
            holder.first_check.setVisibility(View.GONE);
            holder.second_check.setVisibility(View.GONE);
            holder.third_check.setVisibility(View.GONE);
            holder.fourth_check.setVisibility(View.GONE);
            holder.fifth_check.setVisibility(View.GONE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.yesOrNo.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);

        } else {

            // Every unlisted key is a two-choice question built from R.array.yes_or_no. That array
            // needs at least two items.
            isClosed = true;
            type = "closed";
            closedIndex = 1;
            holder.ques_title.setText(String.valueOf(index1) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.yes_or_no);
            holder.yesOrNo.setVisibility(View.VISIBLE);
            holder.first_check.setVisibility(View.GONE);
            holder.second_check.setVisibility(View.GONE);
            holder.third_check.setVisibility(View.GONE);
            holder.fourth_check.setVisibility(View.GONE);
            holder.fifth_check.setVisibility(View.GONE);
            holder.sixth_check.setVisibility(View.GONE);
            holder.seventh_check.setVisibility(View.GONE);
            holder.eight_check.setVisibility(View.GONE);
            holder.ninth_check.setVisibility(View.GONE);
            holder.open_one.setVisibility(View.GONE);
            holder.open_two.setVisibility(View.GONE);
            holder.open_three.setVisibility(View.GONE);
            holder.yes_value.setText(answers[0]);
            holder.no_value.setText(answers[1]);
            holder.ln_no.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) holder.ln_yes.getLayoutParams();
            yesParams.weight = 1.0f;
            holder.ln_yes.setLayoutParams(yesParams);
        }


        // The last index in answersList gets the "DHAMAAD" label, and every other index gets "Kan
        // Xigga". Adding questions moves the label automatically.
        int last_ques_count = answersList.size() - 1;
        if (last_ques_count == currentQuestIndex) {
            holder.btn_next.setText("DHAMAAD");
        } else {
            holder.btn_next.setText("Kan Xigga");
        }

        // The type flags are fields and are tested in a fixed precedence: single, then multiple,
        // then closed, then open. Only the first true flag restores a stored answer on this bind.
        if (isSingle) {
            Log.d("single is", "running");
            // The key is the question's index in answersList as a string, for example "5". The
            // result goes to isEmpty() and a string switch, both of which throw on null, so
            // getValue must return a non-null string, with an empty string meaning no answer.
            String answerIndx = db.getValue(String.valueOf(currentQuestIndex));
            // isChoosed is only ever set to true here, never back to false.
            if (!answerIndx.isEmpty()) {
                isChoosed = true;
            }
            // Only "1" to "9" map to option rows. Any other non-empty value is only logged, and no
            // row is ticked. answerIndex and type keep their previous values in that case.
            switch (answerIndx) {
                case "1":
                    answerIndex = 1;
                    type = "single";
                    holder.icon_check_one.setBackgroundResource(R.drawable.cheeck);
                    break;
                case "2":
                    answerIndex = 2;
                    type = "single";
                    holder.icon_check_two.setBackgroundResource(R.drawable.cheeck);
                    break;
                case "3":
                    answerIndex = 3;
                    type = "single";
                    holder.icon_check_three.setBackgroundResource(R.drawable.cheeck);
                    break;
                case "4":
                    answerIndex = 4;
                    type = "single";
                    holder.icon_check_four.setBackgroundResource(R.drawable.cheeck);
                    break;
                case "5":
                    answerIndex = 5;
                    type = "single";
                    holder.icon_check_five.setBackgroundResource(R.drawable.cheeck);
                    break;
                case "6":
                    answerIndex = 6;
                    type = "single";
                    holder.icon_check_six.setBackgroundResource(R.drawable.cheeck);
                    break;
                case "7":
                    answerIndex = 7;
                    type = "single";
                    holder.icon_check_seven.setBackgroundResource(R.drawable.cheeck);
                    break;
                case "8":
                    answerIndex = 8;
                    type = "single";
                    holder.icon_check_eight.setBackgroundResource(R.drawable.cheeck);
                    break;
                case "9":
                    answerIndex = 9;
                    type = "single";
                    holder.icon_check_nine.setBackgroundResource(R.drawable.cheeck);
                    break;
                default:
                    Log.d("unExpected Value", answerIndx);
                    break;
            }


        } else if (isMultiple) {
            Log.d("multiple is", "running");
            // indexes and values are read as parallel lists. values.get(i) is called for every i
            // of indexes, so values must be at least as long as indexes or the loop throws.
            ArrayList indexes = db.getMultIndexes(String.valueOf(currentQuestIndex));
            ArrayList values = db.getMultAnswers(String.valueOf(currentQuestIndex));
            Log.e("indexes", String.valueOf(indexes.size()));
            Log.e("answers", String.valueOf(values.size()));

            // Either list being non-empty counts as answered.
            if (indexes.size() > 0 || values.size() > 0) {
                isChoosed = true;

            }

            for (int i = 0; i < indexes.size(); i++) {

                // This local String hides the int field answerIndex for the rest of the loop body.
                String answerIndex = String.valueOf(indexes.get(i));
                String answerVal = String.valueOf(values.get(i));

                Log.d(answerIndex, answerVal);


                type = "multiple";


                // Stored indexes are the question index followed by one letter, for example "20g".
                // The digits contain no letters, so contains() effectively tests the suffix. The
                // first matching branch wins, so the a to i order of these tests matters only if a
                // key ever held two letters.
                if (answerIndex.contains("a")) {

                    // Questions 3 and 50 use six option letters, a to f, and question 20 uses
                    // nine, a to i. The scaffold fills every slot with "maya" and then marks the
                    // matching letter "haa". For example, a first stored index "20c" on empty
                    // lists leaves nine entries with "haa" at position 2.
                    if ((currentQuestIndex == 3) || (currentQuestIndex == 50)) {
                        // add(int, value) inserts and shifts. On empty lists, adding at 0, 1, 2
                        // and so on in sequence gives the order a, b, c. multAnsIndex and
                        // multipleAnswers are parallel, so slot i of one pairs with slot i of the
                        // other.
                        multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                        multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                        multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                        multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                        multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                        multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                        multipleAnswers.add(0, "haa");
                        multipleAnswers.add(1, "maya");
                        multipleAnswers.add(2, "maya");
                        multipleAnswers.add(3, "maya");
                        multipleAnswers.add(4, "maya");
                        multipleAnswers.add(5, "maya");

                    }

                    if ((currentQuestIndex == 20)) {
                        multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                        multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                        multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                        multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                        multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                        multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                        multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                        multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                        multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");
                        multipleAnswers.add(0, "haa");
                        multipleAnswers.add(1, "maya");
                        multipleAnswers.add(2, "maya");
                        multipleAnswers.add(3, "maya");
                        multipleAnswers.add(4, "maya");
                        multipleAnswers.add(5, "maya");
                        multipleAnswers.add(6, "maya");
                        multipleAnswers.add(7, "maya");
                        multipleAnswers.add(8, "maya");

                    }
                    // The tick follows the stored value alone, independent of how the parallel
                    // lists were updated above.
                    if (answerVal.contains("haa")) {
                        holder.icon_check_one.setBackgroundResource(R.drawable.cheeck);
                    }


                } else if (answerIndex.contains("b")) {
                    if ((currentQuestIndex == 3)|| (currentQuestIndex == 50)) {
                        // The list size tells whether this question's scaffold already exists: 6
                        // for questions 3 and 50, 9 for question 20. If it exists, only the slot
                        // for this letter is flipped to "haa". Otherwise the full scaffold is
                        // built with this letter already set.
                        if (multipleAnswers.size() == 6) {
                            multipleAnswers.set(1, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "haa");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");

                        }
                    }
                    if ((currentQuestIndex == 20)) {
                        if (multipleAnswers.size() == 9) {
                            multipleAnswers.set(1, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                            multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                            multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                            multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "haa");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");
                            multipleAnswers.add(6, "maya");
                            multipleAnswers.add(7, "maya");
                            multipleAnswers.add(8, "maya");
                        }
                    }

                    if (answerVal.contains("haa")) {
                        holder.icon_check_two.setBackgroundResource(R.drawable.cheeck);
                    }

                } else if (answerIndex.contains("c")) {
                    if ((currentQuestIndex == 3)|| (currentQuestIndex == 50)) {
                        if (multipleAnswers.size() == 6) {
                            multipleAnswers.set(2, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "haa");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");
                        }
                    }
                    if ((currentQuestIndex == 20)) {
                        if (multipleAnswers.size() == 9) {
                            multipleAnswers.set(2, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                            multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                            multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                            multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "haa");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");
                            multipleAnswers.add(6, "maya");
                            multipleAnswers.add(7, "maya");
                            multipleAnswers.add(8, "maya");
                        }
                    }

                    if (answerVal.contains("haa")) {
                        holder.icon_check_three.setBackgroundResource(R.drawable.cheeck);
                    }

                } else if (answerIndex.contains("d")) {
                    if ((currentQuestIndex == 3)|| (currentQuestIndex == 50)) {
                        if (multipleAnswers.size() == 6) {
                            multipleAnswers.set(3, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "haa");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");
                        }
                    }
                    if ((currentQuestIndex == 20)) {
                        if (multipleAnswers.size() == 9) {
                            multipleAnswers.set(3, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                            multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                            multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                            multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "haa");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");
                            multipleAnswers.add(6, "maya");
                            multipleAnswers.add(7, "maya");
                            multipleAnswers.add(8, "maya");
                        }
                    }
                    if (answerVal.contains("haa")) {
                        holder.icon_check_four.setBackgroundResource(R.drawable.cheeck);
                    }

                } else if (answerIndex.contains("e")) {
                    if ((currentQuestIndex == 3)|| (currentQuestIndex == 50)) {
                        if (multipleAnswers.size() == 6) {
                            multipleAnswers.set(4, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "haa");
                            multipleAnswers.add(5, "maya");
                        }
                    }
                    if ((currentQuestIndex == 20)) {
                        if (multipleAnswers.size() == 9) {
                            multipleAnswers.set(4, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                            multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                            multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                            multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "haa");
                            multipleAnswers.add(5, "maya");
                            multipleAnswers.add(6, "maya");
                            multipleAnswers.add(7, "maya");
                            multipleAnswers.add(8, "maya");
                        }
                    }

                    if (answerVal.contains("haa")) {
                        holder.icon_check_five.setBackgroundResource(R.drawable.cheeck);
                    }

                } else if (answerIndex.contains("f")) {
                    if ((currentQuestIndex == 3)|| (currentQuestIndex == 50)) {
                        if (multipleAnswers.size() == 6) {
                            multipleAnswers.set(5, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "haa");
                        }
                    }
                    if ((currentQuestIndex == 20)) {
                        if (multipleAnswers.size() == 9) {
                            multipleAnswers.set(5, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                            multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                            multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                            multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "haa");
                            multipleAnswers.add(6, "maya");
                            multipleAnswers.add(7, "maya");
                            multipleAnswers.add(8, "maya");
                        }
                    }
                    if (answerVal.contains("haa")) {
                        holder.icon_check_six.setBackgroundResource(R.drawable.cheeck);
                    }

                } else if (answerIndex.contains("g")) {
                    if ((currentQuestIndex == 20)) {
                        if (multipleAnswers.size() == 9) {
                            multipleAnswers.set(6, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                            multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                            multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                            multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");
                            multipleAnswers.add(6, "haa");
                            multipleAnswers.add(7, "maya");
                            multipleAnswers.add(8, "maya");
                        }
                    }

                    if (answerVal.contains("haa")) {
                        holder.icon_check_seven.setBackgroundResource(R.drawable.cheeck);
                    }
                } else if (answerIndex.contains("h")) {
                    if ((currentQuestIndex == 20)) {
                        if (multipleAnswers.size() == 9) {
                            multipleAnswers.set(7, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                            multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                            multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                            multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");
                            multipleAnswers.add(6, "maya");
                            multipleAnswers.add(7, "haa");
                            multipleAnswers.add(8, "maya");
                        }
                    }

                    if (answerVal.contains("haa")) {
                        holder.icon_check_eight.setBackgroundResource(R.drawable.cheeck);
                    }

                } else if (answerIndex.contains("i")) {
                    if ((currentQuestIndex == 20)) {
                        if (multipleAnswers.size() == 9) {
                            multipleAnswers.set(8, "haa");
                        } else {
                            multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                            multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                            multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                            multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                            multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                            multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                            multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");
                            multAnsIndex.add(7, String.valueOf(currentQuestIndex) + "h");
                            multAnsIndex.add(8, String.valueOf(currentQuestIndex) + "i");

                            multipleAnswers.add(0, "maya");
                            multipleAnswers.add(1, "maya");
                            multipleAnswers.add(2, "maya");
                            multipleAnswers.add(3, "maya");
                            multipleAnswers.add(4, "maya");
                            multipleAnswers.add(5, "maya");
                            multipleAnswers.add(6, "maya");
                            multipleAnswers.add(7, "maya");
                            multipleAnswers.add(8, "haa");
                        }
                    }


                    if (answerVal.contains("haa")) {
                        holder.icon_check_nine.setBackgroundResource(R.drawable.cheeck);
                    }

                }
            }
        } else if (isClosed) {
            Log.d("closed is", "running");
            String closed_value = db.getClosed(String.valueOf(currentQuestIndex));
            // This local closed_answer hides the field of the same name. Only the assignments
            // through this.closed_answer below change adapter state.
            String closed_answer = db.getclosedAnswer(String.valueOf(currentQuestIndex));
            // The closed question counts as answered if either stored column is non-empty.
            // Question index 2 keeps its data only in the answer column, so checking the index
            // column alone would miss it.
            if (!closed_value.isEmpty() || !closed_answer.isEmpty()) {
                isChoosed = true;
            }
            // Question index 2 keeps three values in one stored string,
            // "<magaalo>/<degmo>-<answer>". For example, "A/B-haa" gives magaalo "A", dagmo "B"
            // and the closed_answer field "haa".
            if (currentQuestIndex == 2) {
                // stored as "<magaalo>/<degmo>-<answer>"
                if (!closed_answer.isEmpty()) {
                    // The stored string must contain a "/" and, after it, a "-". Without them,
                    // result[1] or chunk2_[1] is out of bounds. split takes a regex, but "/" and
                    // "-" have no special meaning in one. An extra "-" shifts the parts:
                    // "A/B-C-haa" yields the answer "C".
                    String[] result = closed_answer.split("/");
                    magaalo = result[0];
                    String chunk_2 = result[1];
                    String[] chunk2_ = chunk_2.split("-");
                    dagmo = chunk2_[0];
                    // Writes the field, not the local just parsed, so the answer part outlives
                    // this bind.
                    this.closed_answer = chunk2_[1];
                    holder.ed_magaalo.setText(magaalo);
                    holder.ed_degmo.setText(dagmo);
                }

            } else if (closed_value.equals("1")) {
                closedIndex = 1;
                type = "closed";
                // The answer is lowercased, so it compares the same way as the lowercased open
                // answers.
                this.closed_answer = holder.yes_value.getText().toString().toLowerCase();
                holder.yes_icon.setBackgroundResource(R.drawable.tick_two);
                holder.no_icon.setBackgroundResource(R.drawable.khalad);
            } else if (closed_value.equals("2")) {
                closedIndex = 2;
                type = "closed";
                this.closed_answer = holder.no_value.getText().toString().toLowerCase();
                holder.no_icon.setBackgroundResource(R.drawable.tick_two);
                holder.yes_icon.setBackgroundResource(R.drawable.khalad);
            }


        } else if (isOpen) {
            Log.d("open is", "running");
            type = "open";
            // The local hides the field. The field is then set from it so the text watcher and
            // later reads see the restored value.
            String open_value = db.getOpen(String.valueOf(currentQuestIndex));
            if (!open_value.isEmpty()) {
                isChoosed = true;
            }
            this.open_value = String.valueOf(open_value);
            holder.ed_open.setText(this.open_value);
        }


        // Click listeners are replaced on every bind, so each click acts on the holder of the
        // latest bind. A literal string such as "R.id.first_check" is passed, not the R.id int,
        // and it must match the text setBackground compares against.
        holder.first_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.first_check");
            }
        });

        holder.second_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.second_check");
            }
        });

        holder.third_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.third_check");
            }
        });

        holder.fourth_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.fourth_check");
            }
        });

        holder.fifth_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.fifth_check");
            }
        });

        holder.sixth_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.sixth_check");
            }
        });

        holder.seventh_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.seventh_check");
            }
        });

        holder.eight_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.eight_check");
            }
        });

        holder.ninth_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.ninth_check");
            }
        });

        holder.yes_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.yes_icon");
            }
        });

        holder.no_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.no_icon");
            }
        });

        holder.ln_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.ln_yes");
            }
        });

        holder.ln_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setBackground("R.id.ln_no");

            }
        });

        // addTextChangedListener adds a watcher rather than replacing one, so every bind of the
        // same holder attaches another. All of them write the same field, so they agree. On the
        // first bind, the setText above runs before this watcher exists. On later binds, watchers
        // from earlier binds already see that restored text.
        holder.ed_open.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Open answers are kept lowercased. magaalo and dagmo below keep the text as
                // typed.
                open_value = s.toString().toLowerCase();
            }
        });

        holder.ed_magaalo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // magaalo and dagmo are kept as typed, unlike open_value. They are the parts
                // stored in the "<magaalo>/<degmo>-<answer>" form.
                magaalo = s.toString();
            }
        });

        holder.ed_degmo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dagmo = s.toString();
            }
        });


    }
}
