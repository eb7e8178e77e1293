/*
 * Runs a survey in a RecyclerView with one row that is rebound for each question: onBindViewHolder
 * reads the entry at currentQuestIndex, picks the visible inputs from its key and restores what
 * DbHelper holds under that index. Taps go to ViewHolder.setBackground, which records the choice
 * in adapter fields. Next passes those fields to the matching save method, clears them, moves the
 * index and rebinds. On the last question getLocalDbData reads the stored rows, which are then
 * posted with Volley or handed to DbHelper.addRecord before goToMainActivity leaves the screen.
 * Binds, taps and saves share these fields, so Next and Back clear them before each rebind.
 */
package com.data.sostec.surveyapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows one survey question at a time. A single holder is rebound with the question at
 * currentQuestIndex, its answer choices, and any answer already saved through DbHelper under that
 * index.
 * Adapter that always shows one row, the current survey question. Moving between questions changes
 * currentQuestIndex and rebinds that single row instead of scrolling a list.
 * The holder draws one survey question's options and keeps the selection state in this adapter's
 * fields rather than in the holder.
 */
public class QuestAdapter extends RecyclerView.Adapter<QuestAdapter.ViewHolder> {

    /**
     * Question entries copied from the constructor's map in its iteration order. A position in
     * this list is the question index. It is the key passed to DbHelper as a decimal string and
     * the value the section ranges in onBindViewHolder test. Its last position is where Next stops
     * advancing and starts finishing.
     */
    private ArrayList<Map.Entry<String, String>> answersList = new ArrayList<>();
    /**
     * Option keys for the multiple-choice question on screen, made of the question index and one
     * letter, for example "20a" to "20i". It runs parallel to multipleAnswers: saveMultAnswer
     * writes entry i of both lists as one row, so the two have to grow and shrink together.
     */
    private ArrayList multAnsIndex = new ArrayList();
    /**
     * One "haa" or "maya" string per option of the current multiple-choice question, in the same
     * order as multAnsIndex. Later taps in setBackground overwrite single slots with set, so a
     * slot can only change after the list has been built.
     */
    private ArrayList multipleAnswers = new ArrayList();
    /**
     * Question indexes read from column 1 of the stored rows by getLocalDbData. The upload uses
     * only its size, as the bound of the loop that pairs answers with column names.
     */
    private ArrayList localDbIds = new ArrayList();
    /**
     * Column names from db.getNames, appended by getLocalDbData after the rows are read. getParams
     * reads the name at i + 1 for answer i, so in the upload the first name is not paired with any
     * answer.
     */
    private ArrayList columnNames = new ArrayList();
    /**
     * Answers read from column 4 of the stored rows, in cursor order. They become the parameter
     * values of the upload, and the record handed to db.addRecord by the offline save.
     */
    private ArrayList localDbAnswers = new ArrayList();
    /**
     * Each bind of a question below index 8 appends that index, so a question shown twice is
     * listed twice.
     */
    private ArrayList doneHeybta = new ArrayList();
    /**
     * Used for inflation, resources, DbHelper, Volley, toasts and dialogs. goToMainActivity casts
     * it to Activity, so the adapter must be built with an Activity context or that cast throws
     * ClassCastException.
     */
    Context context;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Closed questions start as "haa" at index 0 until the user picks otherwise. This keeps its
     * initial value until a yes or no press overwrites it with that label's lowercased text.
     */
    private String closed_answer = "haa";
    /**
     * open_value holds the lowercased text of the free-text field, or for question index 2 the
     * composed place string built in saveDeganOpen. single_answer holds the lowercased label of
     * the last single-choice option selected, and Next and Back set it to an empty string.
     */
    private String open_value, single_answer;
    /**
     * Index into answersList of the question on screen, and the key its answer is stored under.
     * Next, Back and the navigator dialog change it and then call notifyDataSetChanged. The
     * adapter reports one item, so that rebind is what shows the new question, not scrolling.
     */
    private int currentQuestIndex = 0;
    /**
     * Number printed before the question text. A bind raises it by one unless isBackPressed is
     * set, and Back lowers it. Next sets it to 0 when the new index is the first of a section, so
     * the next bind shows 1 again.
     */
    private int questNumber = 0;
    /**
     * answerIndex is the 1-based position of the chosen single-choice option; saveSingleAnswer
     * stores it as the value and compares it on update. closedIndex is 1 for the first label of a
     * closed question and 2 for the second, and saveClosed stores and compares it the same way.
     */
    private int answerIndex = 0, closedIndex = 0;
    /**
     * Each bind clears the four type flags and sets one of them from the entry's key, which tells
     * Next and the tap handler which save and which tick logic apply. isChoosed gates Next for
     * non-open questions. It becomes true on an option tap, on a tap in a place field, on Back, or
     * when a bind finds a saved answer; Next sets it false.
     */
    private boolean isSingle = false, isMultiple, isClosed, isOpen, isChoosed = false;
    /**
     * Labels of the current question, loaded from a string-array resource during the bind. Each
     * branch reads fixed positions, so each array must hold at least as many items as that branch
     * fills. Open questions leave it holding the previous question's labels.
     */
    String[] answers;
    private boolean doubleClick = false;
    /**
     * One of "single", "multiple", "closed" or "open", set by binds and taps and passed to
     * db.saveAnswer as the row's type. Next and Back reset it to an empty string.
     */
    private String type;
    private Button btn_ok;
    /**
     * One flag per option row. True means the next tap on that row selects it, and false means the
     * next tap clears it. A bind resets all nine to true. For multiple-choice questions the
     * restore step then sets false each option stored as "haa".
     */
    private boolean isPressedOne = true, isPressedTwo = true,
            isPressedThree = true, isPressedFour = true,
            isPressedFive = true, isPressedSix = true,
            isPressedSeven = true, isPressedEight = true, isPressedNine = true;
    /**
     * Set by Back and cleared by Next. While it is set, binds leave questNumber as Back left it
     * instead of adding one, so the number Back computed is the one shown.
     */
    private boolean isBackPressed = false;
    /**
     * Each flag is set to false when a question from the following section is bound. For example,
     * binding index 8 clears hideHeybta and binding index 66 clears hideXuquuqdaAasaasiga.
     * hideHogaanka has no section after it and keeps its initial value.
     */
    private boolean hideHeybta = true, hideWaxbarashada = true,
            hideDhaqaalo = true, hideInternet = true, hideAdeegyoAasaasi = true,
            hideIsbedelkaCimilada = true, hideXuquuqdaAasaasiga = true, hideHogaanka = true;
    /**
     * magaalo and dagmo hold the two place texts for question index 2. The bind fills them from
     * the stored composite answer and the field watchers keep them current. Next reads them again
     * from the fields just before saveDeganOpen joins them.
     */
    String dbIndex, magaalo, dagmo;
    /**
     * Progress dialog created by loadingDialog. The Volley listeners in uploadData dismiss it, so
     * loadingDialog has to run before uploadData, as the Next handler does.
     */
    AlertDialog dialog;
    /**
     * Volley request queue, created on the first upload and reused by later ones.
     */
    RequestQueue queue;
    /**
     * nav_dailog is the question navigator opened from the navigator icon. succ_dialog is the
     * dialog shown after the server accepts the upload. Both are kept in fields so their button
     * handlers can dismiss them.
     */
    private Dialog nav_dailog, succ_dialog;
    /**
     * Local answer store. Single, closed and open answers are keyed by the question index, and
     * multiple-choice answers by option keys such as "3b".
     */
    private DbHelper db;


    /**
     * Copies the map's entries so that their insertion order becomes the question order. Each key
     * selects the input layout during the bind, and each value is the question text shown after
     * the number.
     */
    public QuestAdapter(Context context, LinkedHashMap<String, String> answers) {
        this.context = context;
        answersList.addAll(answers.entrySet());
        db = new DbHelper(context);

    }


    /**
     * Inflates question_layout without attaching it, since RecyclerView attaches the row itself.
     * With one item this runs for the single holder that every later bind reuses.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.question_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Draws the question at currentQuestIndex and ignores position, because getItemCount is 1. The
     * steps run in order: clear the holder, set the section header and number, pick layout and
     * labels from the key, set the Next label, restore the stored answer, then attach listeners.
     * The restore has to come after the layout step, because the closed branch reads the yes and
     * no labels that step has just set.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The seek bar only reports section progress from 1 to 8, and the user cannot drag it.
        holder.seekBar.setEnabled(false);
        // answersList.get throws IndexOutOfBoundsException when currentQuestIndex is outside the
        // list, so every path that changes the index must keep it between 0 and size minus 1.
        Map.Entry<String, String> answersEntry = getItem(currentQuestIndex);

        Log.d("questionBind", String.valueOf(currentQuestIndex));

        // Clears ticks and text before the stored answer is restored below. Without this, the
        // reused holder would keep the previous question's ticks and typed text.
        holder.removeBackDrawables();


        // The sections are contiguous index ranges over answersList: 0–7, 8–11, 12–25, 26–30,
        // 31–46, 47–53, 54–65 and 66–75. From 76 up, no branch runs, so the section title,
        // counter, progress and questNumber keep whatever this holder last showed.
        if (currentQuestIndex < 8) {
            // questNumber is the number shown before the question text. It grows by one on every
            // forward bind and stays the same when isBackPressed is set. For example, three
            // forward binds from the start show "1.", "2." and "3.".
            if (!isBackPressed) {
                // Example: binding index 0 from a fresh adapter raises questNumber from 0 to 1, so
                // the title reads "1. " followed by the question text.
                questNumber = questNumber + 1;
            }

            // Section text, counter and progress are fixed per section; the counter says which of
            // the eight sections is on screen.
            holder.remaining_ques.setText("Su'aal 1/8 (7 ayaa dhiman)");
            holder.section_title.setText("Xogta/Haybta");
            holder.seekBar.setProgress(1);
            doneHeybta.add(currentQuestIndex);

        } else if (currentQuestIndex < 12) {
            if (!isBackPressed) {
                questNumber = questNumber + 1;
            }
            holder.section_title.setText("Waxbarashada");
            holder.remaining_ques.setText("Su'aal 2/8 (6 ayaa dhiman)");
            holder.seekBar.setProgress(2);
            // Reaching the second section clears the first section's flag, and each later branch
            // clears the flag of the section before it.
            hideHeybta = false;

        } else if (currentQuestIndex < 26) {
            if (!isBackPressed) {
                questNumber = questNumber + 1;
            }
            holder.section_title.setText("Xaalka Dhaqaale");
            holder.remaining_ques.setText("Su'aal 3/8 (5 ayaa dhiman)");
            holder.seekBar.setProgress(3);
            hideWaxbarashada = false;

        } else if (currentQuestIndex < 31) {
            if (!isBackPressed) {
                questNumber = questNumber + 1;
            }
            holder.section_title.setText("Aqoonta Dhanka Xiriirka");
            holder.remaining_ques.setText("Su'aal 4/8 (4 ayaa dhiman)");
            holder.seekBar.setProgress(4);
            hideDhaqaalo = false;
        } else if (currentQuestIndex < 47) {
            if (!isBackPressed) {
                questNumber = questNumber + 1;
            }
            holder.section_title.setText("Helitaanka adeegyada aasaasiga ah");
            holder.remaining_ques.setText("Su'aal 5/8 (3 ayaa dhiman)");
            holder.seekBar.setProgress(5);
            hideInternet = false;
        } else if (currentQuestIndex < 54) {
            if (!isBackPressed) {
                questNumber = questNumber + 1;
            }
            holder.section_title.setText("isbadelka Cimilada ");
            holder.remaining_ques.setText("Su'aal 6/8 (2 ayaa dhiman)");
            holder.seekBar.setProgress(6);
            hideAdeegyoAasaasi = false;
        } else if (currentQuestIndex < 66) {
            if (!isBackPressed) {
                questNumber = questNumber + 1;
            }
            holder.section_title.setText("Xuquuqda aasaasiga ah");
            holder.remaining_ques.setText("Su'aal 7/8 (1 ayaa dhiman)");
            holder.seekBar.setProgress(7);

            hideIsbedelkaCimilada = false;
        } else if (currentQuestIndex < 76) {
            if (!isBackPressed) {
                questNumber = questNumber + 1;

            }
            holder.section_title.setText("Hogaanka");
            holder.remaining_ques.setText("Su'aal 8/8 (Dhamaad)");
            holder.seekBar.setProgress(8);
            hideXuquuqdaAasaasiga = false;
        }

        // The navigator rebinds without the resets of Next and Back, so no type or pressed option
        // is kept from the question shown before.
        isSingle = isMultiple = isClosed = isOpen = false;
        isPressedOne = isPressedTwo = isPressedThree = isPressedFour = isPressedFive = isPressedSix = isPressedSeven = isPressedEight = isPressedNine = true;
        // Keys are compared exactly in this chain, and the first match wins. The "open" substring
        // test comes after every exact key, so only keys not listed above can reach it.
        if (answersEntry.getKey().equals("q1a")) {
            isClosed = true;
            type = "closed";
            closedIndex = 1;
            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
            // Only the first row stays visible below, so tapping the yes row, which selects the
            // first label, is the only choice this key offers.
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
            // Preset so that closed_answer has a value alongside closedIndex 1 even before the row
            // is tapped. A restored answer or a tap replaces it.
            closed_answer = "dhedig";
            // The holder is reused, so hiding the second row lasts until another closed branch
            // sets it visible again.
            holder.ln_no.setVisibility(View.GONE);
            // The weight is changed on the row's existing LayoutParams object, which stays with
            // the reused holder; the other closed branches set it back to 1.0.
            LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) holder.ln_yes.getLayoutParams();
            yesParams.weight = 2.0f;

        } else if (answersEntry.getKey().equals("q1b")) {
            // Single-choice with five rows shown and the rest hidden, so a tap can only set
            // answerIndex from 1 to 5.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
            // a1b must hold at least five labels, since positions 0 to 4 are read below.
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
            // Hidden rows keep whatever labels an earlier question gave them. They are not reset
            // here because they cannot be tapped while hidden.
            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);

        } else if (answersEntry.getKey().equals("q1c")) {
            // Closed question that also shows open_one and open_two next to the yes/no rows. It is
            // the only key that makes those two visible.
            isClosed = true;
            type = "closed";
            closedIndex = 1;
            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Undoes the hidden second row and the wider first row that the first closed key sets,
            // in case this holder showed that question before.
            holder.ln_no.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) holder.ln_yes.getLayoutParams();
            yesParams.weight = 1.0f;
            holder.ln_yes.setLayoutParams(yesParams);

        } else if (answersEntry.getKey().equals("q1d")) {
            // Multiple-choice with six rows. setBackground records ticks in the answer lists only
            // when currentQuestIndex is 3, 20 or 50. For index 3 it builds six slots, the same
            // count as the options here.
            isMultiple = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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

            // Positions 0 to 5 of a1d fill the six visible rows, so the array needs at least six
            // labels.
            holder.tv_check_value_one.setText(answers[0]);
            holder.tv_check_value_two.setText(answers[1]);
            holder.tv_check_value_three.setText(answers[2]);
            holder.tv_check_value_four.setText(answers[3]);
            holder.tv_check_value_five.setText(answers[4]);
            holder.tv_value_check_six.setText(answers[5]);


        } else if (answersEntry.getKey().equals("q1e")) {
            // Single-choice with five options from a1e; the visible row count keeps answerIndex
            // between 1 and 5.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Single-choice with five options from a1f, laid out like the previous key with
            // different labels.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Six single-choice rows, so answerIndex can reach 6 and a2a must hold at least six
            // labels.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Only two rows are visible, so answerIndex can be 1 or 2 and a21a needs two labels.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Five single-choice rows with labels from a3c.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Six single-choice rows with labels from a3e.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Seven single-choice rows, so answerIndex can reach 7 and a3k needs at least seven
            // labels.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Three rows, so only the first three labels of a5e are read and answerIndex stays
            // between 1 and 3.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Two rows, the same layout as q21a with labels from a6g.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a6g);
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


        } else if (answersEntry.getKey().equals("q7b")) {
            // Six single-choice rows with labels from a7b.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Multiple-choice using all nine rows. setBackground builds nine slots only for index
            // 20, and the restore loop's nine-slot scaffold is tied to index 20 as well.
            isMultiple = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Five single-choice rows with labels from a5b.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
            answers = context.getResources().getStringArray(R.array.a5b);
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


        } else if (answersEntry.getKey().equals("q5j")) {
            // Eight single-choice rows, so answerIndex can reach 8 and a5j needs at least eight
            // labels.
            isSingle = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Multiple-choice with seven rows, the same count as the seven slots setBackground
            // builds for index 50.
            isMultiple = true;

            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Any remaining key containing "open" is a free-text question. answers is not reloaded
            // here, and type is only set to "open" by the restore step below.
            isOpen = true;
            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
            // Only the third open area is shown; the two that one closed key uses stay hidden.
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

            // Every other key is a plain closed question using the shared yes_or_no labels.
            isClosed = true;
            type = "closed";
            closedIndex = 1;
            holder.ques_title.setText(String.valueOf(questNumber) + ". " + String.valueOf(answersEntry.getValue()));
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
            // Restores the second row and the 1.0 weight, in case this holder last showed the
            // first closed key, which hides that row and widens the first.
            holder.ln_no.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) holder.ln_yes.getLayoutParams();
            yesParams.weight = 1.0f;
            holder.ln_yes.setLayoutParams(yesParams);
        }


        // Example: with 76 entries the last index is 75. Question 75 shows the finish label, and
        // pressing Next there starts the upload or offline save instead of advancing.
        int last_ques_count = answersList.size() - 1;
        if (last_ques_count == currentQuestIndex) {
            holder.btn_next.setText("DHAMAAD");
        } else {
            holder.btn_next.setText("Kan Xigga");
        }

        // Only one of the four restore branches runs, the one matching the type flag set above.
        if (isSingle) {
            Log.d("single is", "running");
            // For a single-choice question the stored value is the 1-based option position as
            // text, for example "3" for the third row.
            String answerIndx = db.getValue(String.valueOf(currentQuestIndex));
            // A saved answer counts as chosen, so the user can press Next again without tapping.
            if (!answerIndx.isEmpty()) {
                isChoosed = true;
            }
            // Restores answerIndex and type but not single_answer, which Next and Back left empty.
            // saveSingleAnswer skips the update while the stored position equals answerIndex, so
            // nothing is written for an unchanged choice. If the user picks a different row, the
            // tap first sets a fresh label.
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
                // An empty string, meaning nothing is saved yet, lands here too and is only
                // logged.
                default:
                    Log.d("unExpected Value", answerIndx);
                    break;
            }


        } else if (isMultiple) {
            Log.d("multiple is", "running");
            // The two lists for the question are read in parallel: entry i of indexes is an option
            // key such as "20c", and entry i of values is its stored "haa" or "maya".
            ArrayList indexes = db.getMultIndexes(String.valueOf(currentQuestIndex));
            ArrayList values = db.getMultAnswers(String.valueOf(currentQuestIndex));
            Log.e("indexes", String.valueOf(indexes.size()));
            Log.e("answers", String.valueOf(values.size()));

            // Any stored row, even a set that is all "maya", marks the question as answered.
            if (indexes.size() > 0 || values.size() > 0) {
                isChoosed = true;

            }

            // values.get(i) expects values to be at least as long as indexes.
            for (int i = 0; i < indexes.size(); i++) {

                // Inside the loop this local string hides the int field of the same name. It holds
                // a stored option key, not a position.
                String answerIndex = String.valueOf(indexes.get(i));
                String answerVal = String.valueOf(values.get(i));

                Log.d(answerIndex, answerVal);


                // Set for every stored row, so saveMultAnswer has a type even when the user
                // changes nothing.
                type = "multiple";


                // The letter tests run from a to i and the first match wins. Keys are the question
                // index followed by one letter, and the digits cannot match any letter test.
                if (answerIndex.contains("a")) {

                    // The scaffold gives questions 3 and 50 six option letters, a to f, and
                    // question 20 nine, a to i, fills every slot with "maya" and then marks the
                    // matching letter "haa". Question 50 has seven options and a stored value may
                    // be "maya", so the stored rows replace both lists after this loop.
                    if ((currentQuestIndex == 3) || (currentQuestIndex == 50)) {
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

                    if (currentQuestIndex == 20) {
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
                    // A stored "haa" leaves the option selected, so its flag turns false and the
                    // next tap on that row clears it instead of ticking it again.
                    isPressedOne = !answerVal.contains("haa");
                    if (answerVal.contains("haa")) {
                        holder.icon_check_one.setBackgroundResource(R.drawable.cheeck);
                    }


                } else if (answerIndex.contains("b")) {
                    // For letters b to f, the scaffold is built only when no earlier letter built
                    // it; once the list has six entries, only the matching slot is set. Example:
                    // stored rows "3a" maya and "3c" haa build six slots on a and then set slot 2
                    // to "haa".
                    if ((currentQuestIndex == 3)|| (currentQuestIndex == 50)) {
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
                    // Question 20 uses nine slots, so here a size of 9 is the sign that the lists
                    // are already built.
                    if (currentQuestIndex == 20) {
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

                    // Same rule as option a: the flag and the tick follow whether the stored value
                    // contains "haa".
                    isPressedTwo = !answerVal.contains("haa");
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
                    if (currentQuestIndex == 20) {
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

                    // Option c: slot 2, third tick row.
                    isPressedThree = !answerVal.contains("haa");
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
                    if (currentQuestIndex == 20) {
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
                    // Option d: slot 3, fourth tick row.
                    isPressedFour = !answerVal.contains("haa");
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
                    if (currentQuestIndex == 20) {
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

                    isPressedFive = !answerVal.contains("haa");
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
                    if (currentQuestIndex == 20) {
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
                    isPressedSix = !answerVal.contains("haa");
                    if (answerVal.contains("haa")) {
                        holder.icon_check_six.setBackgroundResource(R.drawable.cheeck);
                    }

                } else if (answerIndex.contains("g")) {
                    // Letters g, h and i get scaffold slots only for question 20. A "50g" row
                    // still sets the seventh row's flag and tick here, and the stored lists that
                    // replace the scaffold after the loop still hold it.
                    if (currentQuestIndex == 20) {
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

                    // A stored "haa" for g ticks the seventh row and makes the next tap on it
                    // clear it.
                    isPressedSeven = !answerVal.contains("haa");
                    if (answerVal.contains("haa")) {
                        holder.icon_check_seven.setBackgroundResource(R.drawable.cheeck);
                    }
                } else if (answerIndex.contains("h")) {
                    // Option h exists only in question 20's nine-slot scaffold.
                    if (currentQuestIndex == 20) {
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

                    isPressedEight = !answerVal.contains("haa");
                    if (answerVal.contains("haa")) {
                        holder.icon_check_eight.setBackgroundResource(R.drawable.cheeck);
                    }

                } else if (answerIndex.contains("i")) {
                    // Option i is the ninth and last slot of question 20.
                    if (currentQuestIndex == 20) {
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


                    // A key ending in any other letter matches no branch; it is still logged and
                    // still sets type.
                    isPressedNine = !answerVal.contains("haa");
                    if (answerVal.contains("haa")) {
                        holder.icon_check_nine.setBackgroundResource(R.drawable.cheeck);
                    }

                }
            }
            // When nothing is stored, both fields become the empty lists DbHelper returned, so the
            // first tap builds a fresh scaffold. Later set calls in setBackground edit these list
            // objects, and saveMultAnswer compares them with what getMultAnswers returns at save
            // time.
            multAnsIndex = indexes;
            multipleAnswers = values;
        } else if (isClosed) {
            // Closed questions keep two stored parts: the chosen position and the chosen label
            // text.
            Log.d("closed is", "running");
            // getClosed returns the value saveClosed stored, closedIndex as text. The local
            // closed_answer holds the stored answer text and hides the field, which is written
            // below through this.closed_answer.
            String closed_value = db.getClosed(String.valueOf(currentQuestIndex));
            String closed_answer = db.getclosedAnswer(String.valueOf(currentQuestIndex));
            // Either stored part marks the question as answered, so Next can proceed without a
            // tap.
            if (!closed_value.isEmpty() || !closed_answer.isEmpty()) {
                isChoosed = true;
            }
            // Question index 2 keeps its answer as one composed string instead of a 1 or 2 value,
            // so it is restored by splitting it rather than by ticking a row.
            if (currentQuestIndex == 2) {
                // stored as "<magaalo>/<degmo>-<answer>"
                if (!closed_answer.isEmpty()) {
                    // The text must contain a slash and, after it, a hyphen, or result[1] or
                    // chunk2_[1] throws ArrayIndexOutOfBoundsException. Example: "A/B-x" gives
                    // magaalo "A", dagmo "B" and closed_answer "x".
                    String[] result = closed_answer.split("/");
                    magaalo = result[0];
                    String chunk_2 = result[1];
                    String[] chunk2_ = chunk_2.split("-");
                    dagmo = chunk2_[0];
                    this.closed_answer = chunk2_[1];
                    // Writing the fields also fires any watchers attached by earlier binds, and
                    // they copy the same text back into magaalo and dagmo.
                    holder.ed_magaalo.setText(magaalo);
                    holder.ed_degmo.setText(dagmo);
                }

            } else if (closed_value.equals("1")) {
                closedIndex = 1;
                type = "closed";
                // closed_answer is rebuilt from the label the layout step just set, so a later
                // save writes the same lowercased label that a tap would.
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
            // The local open_value is the stored text. The field copy below is what ed_open shows,
            // and a later Next overwrites it.
            String open_value = db.getOpen(String.valueOf(currentQuestIndex));
            if (!open_value.isEmpty()) {
                isChoosed = true;
            }
            this.open_value = String.valueOf(open_value);
            // Setting the text fires any attached watcher, which lowercases it into open_value
            // again.
            holder.ed_open.setText(this.open_value);
        }


        // setOnClickListener keeps only the last listener, so each bind replaces the previous one
        // instead of adding another; the holder passed in is the same object each time.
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

        // These four listeners replace the ones the holder constructor pointed at its own onClick,
        // so yes and no taps go straight to setBackground once the first bind has run.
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

        // addTextChangedListener adds a watcher on every bind rather than replacing one. Every
        // watcher writes the same field with the same text, so the field ends up with the latest
        // edit.
        holder.ed_open.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept lowercased so it matches the form Next saves; Next also reads the field
                // directly before calling saveOpen.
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
                // Stored exactly as typed; unlike the open answer, it is not lowercased.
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

    /**
     * Returns the entry at position and throws IndexOutOfBoundsException outside 0 to size minus
     * 1.
     */
    public Map.Entry<String, String> getItem(int position) {
        return answersList.get(position);
    }
    /**
     * One row only, so RecyclerView keeps a single holder, and notifyDataSetChanged rebinds it
     * with whatever currentQuestIndex now points to.
     */
    public int getItemCount() {
        return 1;
    }
    /**
     * Wires the OK button of the success dialog, which is shown only after the server accepted the
     * upload.
     */
    private void findSuccDiaig(Dialog succ_dialog) {
        btn_ok = succ_dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local rows are cleared before leaving; goToMainActivity calls clearDevice as
                // well.
                db.clearDevice();
                // Dismissed through the field, which uploadData assigned before calling this
                // method; the parameter with the same name refers to the same dialog.
                QuestAdapter.this.succ_dialog.dismiss();
                goToMainActivity();
            }
        });
    }
    /**
     * Builds a full-width, centred dialog with a transparent window background from the given
     * layout, shows it, and returns it already showing.
     */
    private Dialog getSucessDialog(Context ctx, int layout) {
        Dialog mDailog = new Dialog(ctx);
        mDailog.setContentView(layout);
        mDailog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        mDailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mDailog.getWindow().setGravity(Gravity.CENTER);
        // Not cancelable, so back presses and outside taps do not close it; OK is the way out.
        mDailog.setCancelable(false);
        mDailog.show();

        return mDailog;
    }
    /**
     * Fills the navigator dialog with numbered circles, one per question and grouped by section,
     * and wires its cancel button. The counts 8, 4, 14, 5, 16, 7, 12 and 10 add up to 76 and match
     * the section ranges in onBindViewHolder. Long sections are split over two rows: 14 into 7 and
     * 7, 16 into 8 and 8, 12 into 6 and 6, and 10 into 5 and 5.
     */
    private void findNavDiaig(Dialog nav_dailog) {
        Button btn_cancel = nav_dailog.findViewById(R.id.btn_nav_cancel);
        final LinearLayout ln_heybta = nav_dailog.findViewById(R.id.ln_heybta);
        final LinearLayout ln_waxbarshada = nav_dailog.findViewById(R.id.ln_Waxbarasho);
        final LinearLayout ln_xaalka_dhaqaale = nav_dailog.findViewById(R.id.ln_xaalka_dhaqaale);
        final LinearLayout ln_xaalka_dhaqaale_two = nav_dailog.findViewById(R.id.ln_xaalka_dhaqaale_two);
        final LinearLayout ln_aqoonta_dhanka_xiriirka = nav_dailog.findViewById(R.id.ln_aqoonta_dhanka_xiriirka);
        final LinearLayout ln_adeegyo_aasaasiga = nav_dailog.findViewById(R.id.ln_adeegyo_aassasiga);
        final LinearLayout ln_adeegyo_aasaasiga_two = nav_dailog.findViewById(R.id.ln_adeegyo_aassasiga_two);
        final LinearLayout ln_isbdelka_cimilada = nav_dailog.findViewById(R.id.ln_isbedelka_cimilada);
        final LinearLayout ln_xuquuqda_aasaasiga = nav_dailog.findViewById(R.id.ln_xuquuqada_aasaasiga);
        final LinearLayout ln_xuquuqda_aasaasiga_two = nav_dailog.findViewById(R.id.ln_xuquuqada_aasaasiga_two);
        final LinearLayout ln_hogaanka = nav_dailog.findViewById(R.id.ln_hogaanka);
        final LinearLayout ln_hogaanka_two = nav_dailog.findViewById(R.id.ln_hogaanka_two);

        // Circle i shows i + 1, so each section is numbered from 1, like questNumber.
        for (int i = 0 ; i < 8; i++){
            final TextView tv = new TextView(context);
            // LayoutParams sizes are in pixels, so each circle is 90 by 90 pixels whatever the
            // screen density.
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            ln_heybta.addView(tv);
            // Copied into a final local so the anonymous listener can capture the loop value.
            final int finalI = i;
            // A click sets currentQuestIndex, calls notifyDataSetChanged so the single holder is
            // rebound there, and dismisses the dialog.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context,"Hello World",Toast.LENGTH_SHORT).show();
                    if (finalI == 0){
                        currentQuestIndex = 0;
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
        // Four circles, the size of the second section, all on one row.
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
        // Fourteen circles for the third section: the first seven go on the top row and the rest
        // on the second.
        for (int i = 0 ; i < 14; i++){
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(90,90));
            tv.setText(String.valueOf(i + 1));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.ic_circle_done);
            // Indexes 7 to 13 go to the second row.
            if (i >= 7){
                ln_xaalka_dhaqaale_two.addView(tv);
            }else{
                ln_xaalka_dhaqaale.addView(tv);
            }
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        // Five circles, the size of the fourth section, on one row.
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
        // Sixteen circles, eight on each row.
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
        // Seven circles, the size of the sixth section, on one row.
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
        // Twelve circles, six on each row.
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
        // Ten circles, five on each row.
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
        // Cancel dismisses the dialog through the field, which the navigator click handler set to
        // this same dialog before calling this method.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestAdapter.this.nav_dailog.dismiss();
            }
        });
    }
    /**
     * Inserts or updates the single-choice row for the current index. A new row gets type,
     * answerIndex as its value and the lowercased label as its answer. An existing row is updated
     * only when its stored position differs, so saving the same choice again writes nothing.
     * Example: with "2" stored, a tap on the fourth row updates the row to "4" with that row's
     * label.
     */
    public void saveSingleAnswer(){
        boolean count = db.checkExists(String.valueOf(currentQuestIndex));
        // getValue returns the stored position as text, and the update test below compares it with
        // answerIndex as text.
        String check = db.getValue(String.valueOf(currentQuestIndex));
        Log.d("singleanswer",single_answer);
        if (!count){
            Log.d("isSingleSaved",String.valueOf(db.saveAnswer(String.valueOf(currentQuestIndex), type, String.valueOf(answerIndex), single_answer)));
        }
        else{
            if (!check.equals(String.valueOf(answerIndex))){
                Log.d("isUpdated",String.valueOf(db.updateAnswer(String.valueOf(currentQuestIndex),String.valueOf(answerIndex),single_answer)));
            }
        }
    }
    /**
     * The first time, writes one row per option, keyed by the option key; after that, rows are
     * updated only when the ticks differ from what is stored. Example: question 3 with b and d
     * ticked saves rows "3a" to "3f" holding maya, haa, maya, haa, maya and maya. If no tap built
     * the lists, multAnsIndex is empty and nothing is inserted.
     */
    public void saveMultAnswer(){
        // Whether anything is stored for the question decides between insert and update.
        ArrayList stored = db.getMultAnswers(String.valueOf(currentQuestIndex));
        boolean count = !stored.isEmpty();
        int size = stored.size();
        if (!count){
            // The option key is passed both as the row key and as its value, with the "haa" or
            // "maya" string as the answer.
            for (int i = 0; i < multAnsIndex.size();i++){
                Log.d("isMultSaved",String.valueOf(db.saveAnswer(String.valueOf(multAnsIndex.get(i)),type,String.valueOf(multAnsIndex.get(i)),String.valueOf(multipleAnswers.get(i)))));
            }
        }
        else{
            // The first save wrote a row for every option, so a change updates those rows in place,
            // under their option keys, and nothing is written when no tick changed.
            if (!stored.equals(multipleAnswers)){
                // size comes from the stored option rows, so multAnsIndex and multipleAnswers must
                // each hold at least that many entries.
                for (int i = 0;i<size ;i++){
                    Log.d("isMultUpdated",String.valueOf(db.updateAnswer(String.valueOf(multAnsIndex.get(i)),String.valueOf(multAnsIndex.get(i)),String.valueOf(multipleAnswers.get(i)))));
                }
            }
        }
    }
    /**
     * Same pattern as saveSingleAnswer, with closedIndex as the value and closed_answer as the
     * answer. Example: with "1" stored, a tap on the second label updates the row to "2" with that
     * label, while tapping the first label again writes nothing.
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
    /**
     * Stores the lowercased text as both value and answer. Next lets open questions through
     * without isChoosed, so an empty text can be stored. An existing row is updated only when its
     * text differs.
     */
    public void saveOpen(){
        boolean count = db.checkExists(String.valueOf(currentQuestIndex));
        String check = db.getOpen(String.valueOf(currentQuestIndex));
        if (!count){
            Log.d("isSaveClosed",String.valueOf(db.saveAnswer(String.valueOf(currentQuestIndex),type,open_value,open_value)));
        }
        else{
            if (!check.equals(String.valueOf(open_value))){
                Log.d("isUpdated",String.valueOf(db.updateAnswer(String.valueOf(currentQuestIndex),open_value,open_value)));
            }
        }
    }
    /**
     * Saves question index 2 as one string that joins place, district and the closed label, in the
     * format the bind splits apart again. Like saveOpen, it writes the same text as value and
     * answer and updates only on change.
     */
    public void saveDeganOpen(){
        boolean count = db.checkExists(String.valueOf(currentQuestIndex));
        String check = db.getOpen(String.valueOf(currentQuestIndex));
        // Example: "A", "B" and "x" give "A/B-x". When closed_answer is empty, as Next and Back
        // leave it, the string ends with the hyphen, for example "A/B-".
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
     * Shows a non-cancelable "Saving..." dialog and keeps it in dialog so the upload listeners can
     * dismiss it.
     */
    private void loadingDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Saving...");
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }
    /**
     * Posts every stored answer, along with device and user fields, to the addSurvey action. The
     * response body decides what follows: "inserted", ignoring case, opens the success dialog; any
     * other body shows an alert whose OK returns to MainActivity; a Volley error closes the
     * progress dialog and shows a toast.
     */
    public void uploadData(){
        if (queue == null){
            queue = Volley.newRequestQueue(context);
        }
        // getLocalDbData only appends, so the lists are emptied first; otherwise a second attempt
        // would send each answer twice.
        localDbIds.clear();
        localDbAnswers.clear();
        getLocalDbData();
        // A queue made by Volley.newRequestQueue delivers both listeners on the main thread, so
        // they can work with dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, (Constants.MAIN_API + "consider=addSurvey"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response",response);
                // The progress dialog is closed before either result dialog opens.
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                // equalsIgnoreCase needs the exact word, so a body with extra text or whitespace
                // goes to the failure branch.
                if (response.equalsIgnoreCase("inserted")){
                    succ_dialog = getSucessDialog(context,R.layout.sucess);
                    findSuccDiaig(succ_dialog);
                }
                else{
                    // The failure alert's OK goes to MainActivity, which calls db.clearDevice, so
                    // the stored answers are cleared on this path too.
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
                // The answers stay on this question, so DHAMAAD can send them again.
                dialog.dismiss();
                Toast.makeText(context, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }){
            // Built when Volley creates the request body, after getLocalDbData has filled the
            // lists. Answer i goes under column name i + 1. If a name repeats, only its last
            // answer is kept, since HashMap.put replaces the earlier value.
            @Override
            protected HashMap<String, String> getParams() {
                HashMap<String,String> params = new HashMap<String,String>();
                for (int i = 0; i < localDbIds.size(); i++){
                    params.put(String.valueOf(columnNames.get(i + 1)),String.valueOf(localDbAnswers.get(i)));
                }
                // These fixed fields are put after the answers, so any answer column with one of
                // these names is overwritten.
                params.put("deviceID",Constants.getDeviceID(context));
                if (Constants.isUserRegistered(context)){
                    params.put("user_type","registered");
                }
                else{
                    params.put("user_type","unregistered");
                }
                // userID is sent as an empty string when none is saved, so the key is present
                // either way.
                if (!Constants.getUserID(context).isEmpty()){
                    params.put("userID",Constants.getUserID(context));
                }
                else{
                    params.put("userID","");
                }
                // Coordinates are sent as the text form of whatever Constants returns.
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
        queue.add(stringRequest);
    }

    /**
     * Column 1 of each row is kept as the question index and column 4 as the answer. Rows are
     * appended to the lists, and the column names are appended after the loop.
     */
    public void getLocalDbData() {
        // The cursor is read once from start to end with moveToNext and closed before the sizes
        // are logged.
        Cursor cursor = db.getAllAnswers();
        String[] names = db.getNames();
        while (cursor.moveToNext()) {
            String qIndex = cursor.getString(1);
            String answer = cursor.getString(4);
            localDbIds.add(qIndex);
            localDbAnswers.add(answer);
        }
        Collections.addAll(columnNames, names);
        Log.e("cursorcount", String.valueOf(cursor.getCount()));
        cursor.close();
        Log.e("sizeid", String.valueOf(localDbIds.size()));
        Log.e("sizeanswers", String.valueOf(localDbAnswers.size()));
        Log.e("sizenames", String.valueOf(columnNames.size()));
    }

    /**
     * The id and answer lists are emptied first because getLocalDbData only appends to them. The
     * answers are read and passed to addRecord, and cleared only once it has added them.
     */
    public void saveDataOffline() {
        localDbIds.clear();
        localDbAnswers.clear();
        getLocalDbData();
        boolean isAdded = db.addRecord(columnNames, localDbAnswers);
        Log.e("isAdded", String.valueOf(isAdded));
        // When addRecord fails, the stored rows stay, and the user stays on the last question with
        // no message.
        if (!isAdded) {
            return;
        }
        // The per-question rows are cleared and the user sent back only after the record was
        // added.
        db.clearDevice();
        Toast.makeText(context, "No Internet, Data saved Offline", Toast.LENGTH_SHORT).show();
        goToMainActivity();
    }

    /**
     * Starts MainActivity, calls db.clearDevice and finishes the host Activity, so the survey
     * screen is closed and its stored answers cleared. Back at the first question, both upload
     * result dialogs and the offline save use it.
     */
    public void goToMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        db.clearDevice();
        ((Activity) context).finish();
    }

    /**
     * Counts the entries equal to "haa". An empty list gives 0, and a null entry would throw
     * NullPointerException on equals. Example: haa, maya, haa gives 2.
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
     * True only when an active network exists and reports itself connected; with no active network
     * it returns false rather than throwing.
     */
    public boolean isNetworkAvaialable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }


    /**
     * Holds every input view a question can use. Clicks on the yes/no rows, back controls, next
     * button and the two place fields are all routed to onClick.
     * This is an inner, not a static, class. Every holder reads and writes the same adapter
     * fields, so the toggle flags, indexes and answers are shared by all holders of one adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Text views for the question title, section title and counter, the nine option ticks and
         * their labels, and the two closed-question ticks and labels.
         */
        TextView ques_title, icon_check_one, icon_check_two, section_title,
                icon_check_three, icon_check_four, icon_check_five,
                icon_check_six, icon_check_seven, icon_check_eight, icon_check_nine,
                yes_icon, no_icon,tv_check_value_one, tv_check_value_two, tv_check_value_three,
                tv_check_value_four, tv_check_value_five, tv_value_check_six,
                tv_check_value_seven, tv_check_value_eight, tv_check_value_nine,
                yes_value, no_value,remaining_ques;



        /**
         * Area around the back arrow that behaves the same as the arrow.
         */
        RelativeLayout back_layout;

        /**
         * ln_yes and ln_no are the two closed-question rows; first_check to ninth_check are the
         * tappable option rows whose visibility each bind sets.
         */
        LinearLayout ln_yes, ln_no, first_check, second_check, third_check
                ,fourth_check,fifth_check,sixth_check,seventh_check,eight_check,ninth_check;

        /**
         * Optional input areas: the bind shows open_one and open_two for one closed key and
         * open_three for free-text keys.
         */
        RelativeLayout open_one,open_two,open_three;

        /**
         * back steps to the previous question; navigator opens the question navigator dialog.
         */
        ImageView back,navigator;

        /**
         * Container of the yes and no rows; it is hidden for single, multiple and open questions.
         */
        LinearLayout yesOrNo;


        /**
         * ed_open takes free text; ed_magaalo and ed_degmo take the two place texts of question
         * index 2.
         */
        EditText ed_open,ed_magaalo,ed_degmo;

        /**
         * Section progress bar, set from 1 to 8 by the bind.
         */
        SeekBar seekBar;
        /**
         * Advances, or on the last question finishes; the bind sets its label.
         */
        Button btn_next;


        /**
         * Looks up every view once and sets the holder as click listener for the controls onClick
         * handles. Some layout ids differ from the field names; for example, icon_check_four is
         * found as icon_check_fourth.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            open_one =itemView.findViewById(R.id.open_one);
            open_two =itemView.findViewById(R.id.open_two);
            open_three =itemView.findViewById(R.id.open_three);


            yesOrNo = itemView.findViewById(R.id.yes_or_no);
            first_check = itemView.findViewById(R.id.first_check);
            second_check = itemView.findViewById(R.id.second_check);
            third_check = itemView.findViewById(R.id.third_check);
            fourth_check = itemView.findViewById(R.id.fourth_check);
            fifth_check = itemView.findViewById(R.id.fifth_check);
            sixth_check = itemView.findViewById(R.id.sixth_check);
            seventh_check = itemView.findViewById(R.id.seventh_check);
            eight_check = itemView.findViewById(R.id.eight_check);
            ninth_check = itemView.findViewById(R.id.ninth_check);

            ln_yes = itemView.findViewById(R.id.ln_yes);
            ln_no = itemView.findViewById(R.id.ln_no);

            icon_check_one=itemView.findViewById(R.id.icon_check_one);
            icon_check_two=itemView.findViewById(R.id.icon_check_two);
            icon_check_three=itemView.findViewById(R.id.icon_check_three);
            icon_check_four=itemView.findViewById(R.id.icon_check_fourth);
            icon_check_five=itemView.findViewById(R.id.icon_check_fifth);
            icon_check_six=itemView.findViewById(R.id.icon_check_sixth);
            icon_check_seven=itemView.findViewById(R.id.icon_check_seventh);
            icon_check_eight=itemView.findViewById(R.id.icon_check_eight);
            icon_check_nine=itemView.findViewById(R.id.icon_check_ninth);

            yes_icon=itemView.findViewById(R.id.yes_icon);
            no_icon=itemView.findViewById(R.id.no_icon);
            section_title=itemView.findViewById(R.id.sec);
            remaining_ques=itemView.findViewById(R.id.remaining_ques);

            back = itemView.findViewById(R.id.arrow_bac);
            ed_open =itemView.findViewById(R.id.ed_open);
            ed_magaalo=itemView.findViewById(R.id.ed_place);
            ed_degmo=itemView.findViewById(R.id.ed_district);
            seekBar =itemView.findViewById(R.id.seekbar);
            tv_check_value_one =itemView.findViewById(R.id.tv_check_value_one);
            tv_check_value_two =itemView.findViewById(R.id.tv_check_value_two);
            tv_check_value_three =itemView.findViewById(R.id.tv_check_value_three);
            tv_check_value_four =itemView.findViewById(R.id.tv_check_value_fourth);
            tv_check_value_five =itemView.findViewById(R.id.tv_check_value_fifth);
            tv_value_check_six =itemView.findViewById(R.id.tv_check_value_sixth);
            tv_check_value_seven=itemView.findViewById(R.id.tv_check_value_seventh);
            tv_check_value_eight =itemView.findViewById(R.id.tv_check_value_eight);
            tv_check_value_nine =itemView.findViewById(R.id.tv_check_value_ninth);
            yes_value =itemView.findViewById(R.id.tv_yes_value);
            no_value =itemView.findViewById(R.id.tv_no_value);

            back_layout=itemView.findViewById(R.id.back_layout);


            // Every tick starts unchecked; each bind resets them again through
            // removeBackDrawables.
            icon_check_one.setBackgroundResource(R.drawable.unchecked);
            icon_check_two.setBackgroundResource(R.drawable.unchecked);
            icon_check_three.setBackgroundResource(R.drawable.unchecked);
            icon_check_four.setBackgroundResource(R.drawable.unchecked);
            icon_check_five.setBackgroundResource(R.drawable.unchecked);
            icon_check_six.setBackgroundResource(R.drawable.unchecked);
            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
            icon_check_nine.setBackgroundResource(R.drawable.unchecked);




            navigator =itemView.findViewById(R.id.share);


            btn_next = itemView.findViewById(R.id.btn_next);




           ques_title = itemView.findViewById(R.id.ques_title);


            // The yes and no listeners set here are replaced by the first bind. Back, next, the
            // place fields, the back area and the navigator keep onClick.
            ln_yes.setOnClickListener(this);
            ln_no.setOnClickListener(this);

            yes_icon.setOnClickListener(this);
            no_icon.setOnClickListener(this);

            back.setOnClickListener(this);
            btn_next.setOnClickListener(this);
            ed_magaalo.setOnClickListener(this);
            ed_degmo.setOnClickListener(this);
            back_layout.setOnClickListener(this);
            navigator.setOnClickListener(this);
        }



        /**
         * Dispatches on the clicked view's id. Next saves, moves on and resets shared state; a tap
         * in a place field marks the question answered; the back controls step back; the navigator
         * opens the jump dialog.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_next:
                    // Open questions pass without a choice, so an empty text can be submitted;
                    // every other type needs a tap or a restored answer.
                    if (!isChoosed && !isOpen){
                        Toast.makeText(context, "Please Choose answer", Toast.LENGTH_SHORT).show();
                        break;
                    }


                    // A bind sets only one type flag, so at most one of these four saves runs,
                    // plus the place save on index 2.
                    if (isSingle){
                        saveSingleAnswer();
                    }

                    if (isMultiple){
                        saveMultAnswer();
                    }

                   // Index 2 is skipped here because saveDeganOpen below stores its answer as a
                   // composed string.
                   if (isClosed && currentQuestIndex != 2){
                      saveClosed();
                    }

                    // Reads the field directly rather than relying on the watcher's copy, then
                    // stores the text.
                    if (isOpen){
                        open_value = ed_open.getText().toString().toLowerCase();
                        saveOpen();
                    }



                    // Place and district are read from the fields at save time, and the composite
                    // is saved whatever type this index was bound with.
                    if (currentQuestIndex == 2 ){
                        magaalo =ed_magaalo.getText().toString();
                        dagmo = ed_degmo.getText().toString();
                        saveDeganOpen();
                    }

                    // Example: with 76 entries, Next at index 74 moves to 75, while Next at 75
                    // keeps the index and starts the finish path.
                    if (currentQuestIndex < answersList.size()-1){
                        currentQuestIndex++;
                    }else {

                        // Registered users without a network get an offline save. Unregistered
                        // users without a network see only a toast and stay on the last question,
                        // with their answers still stored.
                        if (Constants.isUserRegistered(context)){
                            if (isNetworkAvaialable(context)){
                                loadingDialog();
                                uploadData();
                            }else{
                                saveDataOffline();
                            }
                        }
                        else   if (isNetworkAvaialable(context)){
                            // The progress dialog is opened before the request, so the Volley
                            // listeners have a dialog to dismiss.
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
                         questNumber=0;
                    }


                    // These resets run after saving and before the rebind. The next question
                    // starts unchosen, with an empty type and empty answers, and the bind then
                    // restores whatever is stored for it.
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

                    // After a multiple-choice bind these fields can be the list objects DbHelper
                    // returned, so clearing empties those objects; the next multiple-choice bind
                    // replaces them again.
                    multipleAnswers.clear();
                    multAnsIndex.clear();

                    // Every row goes back to selecting on its next tap.
                    isPressedOne = true;
                    isPressedTwo = true;
                    isPressedThree= true;
                    isPressedFour = true;
                    isPressedFive = true;
                    isPressedSix = true;
                    isPressedSeven = true;
                    isPressedEight = true;
                    isPressedNine = true;

                // Rebinds the single holder at the new index. On the last question the index has
                // not changed, so the same question is bound again.
                notifyDataSetChanged();

                    break;
                // A tap in either place field counts as a choice for the Next check.
                case R.id.ed_place:
                case R.id.ed_district:
                    isChoosed =true;
                    break;
                // The arrow and the area around it share one handler.
                case R.id.arrow_bac:
                case R.id.back_layout:
                    backButton();

                    break;

                // Each tap builds a new dialog and a new set of circles.
                case R.id.share:
                    nav_dailog =getNavDialog(context,R.layout.quest_navigator);
                    findNavDiaig(nav_dailog);

                    break;

            }
        }

        /**
         * Moves to the previous question, or leaves the survey from the first one. It then resets
         * the shared answer state as Next does and rebinds. isChoosed is set true, so Next works
         * on the question returned to without a new tap.
         */
        private void backButton() {
            if (currentQuestIndex !=0){

                currentQuestIndex--;

            }else{
                // At index 0, Back leaves through goToMainActivity, which also clears the stored
                // answers.
                goToMainActivity();
            }

            isChoosed =true;
            isSingle = false;
            isMultiple = false;
            isClosed = false;
            isOpen = false;
            // Tells the next bind not to add one to questNumber, since the decrement below already
            // sets the number to show. Example: on "3.", Back lowers questNumber to 2 and the bind
            // shows "2.".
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
            // questNumber is not lowered when it is 1.
            if (questNumber !=1){
                questNumber--;
            }


            // Rebinds at the new index; the bind restores the stored answer for it.
            notifyDataSetChanged();


        }

        // Toggles the pressed option and records the answer for single, multiple and closed questions.
        private void setBackground(String id) {
            // The id strings are names the bind's listeners pass in, not resource ids; a string
            // with no matching case changes nothing.
            switch (id) {
                case "R.id.first_check":
                    isChoosed = true;
                    // For single-choice questions, a select ticks this row and unticks the other
                    // eight, so one tick shows. For multiple-choice, it ticks only this row and
                    // records it in the lists.
                    if (isPressedOne) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.cheeck);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            // answerIndex follows row order, 1 for the first row through 9 for the
                            // ninth; saveSingleAnswer stores this number.
                            answerIndex = 1;
                            type = "single";
                            // The label is lowercased before it is saved as the answer text.
                            single_answer = tv_check_value_one.getText().toString().toLowerCase();

                        } else if (isMultiple) {
                            type = "multiple";
                                // Lists are built only for indexes 3, 20 and 50, with 6, 9 and 7
                                // slots. Example: at index 50, the first tap on row one builds 50a
                                // to 50g holding haa and then six maya; a later tap on row three
                                // finds seven entries and sets slot 2.
                                if (currentQuestIndex == 3) {
                                    if (multipleAnswers.size() == 6) {
                                        // A size matching this question means the lists already
                                        // exist, built by an earlier tap or placed by the bind
                                        // from stored rows.
                                        multipleAnswers.set(0, "haa");
                                    } else {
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
                                }
                                if (currentQuestIndex == 50) {
                                    if (multipleAnswers.size() == 7) {
                                        multipleAnswers.set(0, "haa");
                                    } else {
                                        multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                        multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                        multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                        multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                        multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                        multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                                        multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");

                                        multipleAnswers.add(0, "haa");
                                        multipleAnswers.add(1, "maya");
                                        multipleAnswers.add(2, "maya");
                                        multipleAnswers.add(3, "maya");
                                        multipleAnswers.add(4, "maya");
                                        multipleAnswers.add(5, "maya");
                                        multipleAnswers.add(6, "maya");
                                    }
                                }
                                if (currentQuestIndex == 20) {
                                    if (multipleAnswers.size() == 9) {
                                        multipleAnswers.set(0, "haa");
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
                                }

                            icon_check_one.setBackgroundResource(R.drawable.cheeck);
                        }
                        // Set false after any select, single or multiple, so the next tap on this
                        // row takes the clear branch.
                        isPressedOne =false;
                    } else {
                        // Clearing unticks the row. For single-choice questions, answerIndex and
                        // single_answer keep the last selected values.
                        icon_check_one.setBackgroundResource(R.drawable.unchecked);

                        // Writing maya into slot 0 needs the list to exist already, which holds
                        // after a select or a restored "haa"; all three indexes use slot 0 for row
                        // one.
                        if (isMultiple) {
                            if (currentQuestIndex == 3 || currentQuestIndex == 50 || currentQuestIndex == 20) {
                                multipleAnswers.set(0, "maya");
                            }
                        }
                        isPressedOne = true;
                    }
                    break;

                case "R.id.second_check":
                    isChoosed = true;
                    // Row two follows the same select and clear steps as row one, writing slot 1.
                    if (isPressedTwo) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.unchecked);
                            icon_check_two.setBackgroundResource(R.drawable.cheeck);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            answerIndex = 2;
                            single_answer = tv_check_value_two.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";

                            // Index 3 builds six slots with haa at position 1.
                            if (currentQuestIndex == 3) {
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

                            if (currentQuestIndex == 50) {
                                if (multipleAnswers.size() == 7) {
                                    multipleAnswers.set(1, "haa");
                                } else {
                                    multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                    multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                    multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                    multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                    multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                    multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                                    multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");

                                    multipleAnswers.add(0, "maya");
                                    multipleAnswers.add(1, "haa");
                                    multipleAnswers.add(2, "maya");
                                    multipleAnswers.add(3, "maya");
                                    multipleAnswers.add(4, "maya");
                                    multipleAnswers.add(5, "maya");
                                    multipleAnswers.add(6, "maya");
                                }
                            }

                            if (currentQuestIndex == 20) {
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

                            icon_check_two.setBackgroundResource(R.drawable.cheeck);
                        }
                        // The next tap on row two will clear it.
                        isPressedTwo=false;
                    }
                    else {
                        icon_check_two.setBackgroundResource(R.drawable.unchecked);
                        // Clearing writes maya into slot 1 for any of the three indexes that have
                        // lists.
                        if (isMultiple) {
                            type = "multiple";

                            if (currentQuestIndex == 3 || currentQuestIndex == 20 || currentQuestIndex == 50) {
                                multipleAnswers.set(1, "maya");
                            }
                        }
                        isPressedTwo = true;
                    }
                    break;
                case "R.id.third_check":

                    isChoosed = true;

                    // Row three, slot 2, same steps as the rows above.
                    if (isPressedThree) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.unchecked);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.cheeck);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            answerIndex = 3;
                            single_answer = tv_check_value_three.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";

                            if (currentQuestIndex == 3) {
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

                            if (currentQuestIndex == 50) {
                                if (multipleAnswers.size() == 7) {
                                    multipleAnswers.set(2, "haa");
                                } else {
                                    multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                    multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                    multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                    multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                    multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                    multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                                    multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");

                                    multipleAnswers.add(0, "maya");
                                    multipleAnswers.add(1, "maya");
                                    multipleAnswers.add(2, "haa");
                                    multipleAnswers.add(3, "maya");
                                    multipleAnswers.add(4, "maya");
                                    multipleAnswers.add(5, "maya");
                                    multipleAnswers.add(6, "maya");
                                }
                            }

                            if (currentQuestIndex == 20) {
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

                            icon_check_three.setBackgroundResource(R.drawable.cheeck);

                        }
                        isPressedThree=false;
                    } else {
                        icon_check_three.setBackgroundResource(R.drawable.unchecked);

                        if (isMultiple) {
                            type = "multiple";

                            if (currentQuestIndex == 3 || currentQuestIndex == 20 || currentQuestIndex == 50) {
                                multipleAnswers.set(2, "maya");
                            }
                        }
                        isPressedThree = true;
                    }
                    break;

                case "R.id.fourth_check":
                    isChoosed = true;
                    // Row four, slot 3, same steps as the rows above.
                    if (isPressedFour) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.unchecked);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.cheeck);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            answerIndex = 4;
                            single_answer = tv_check_value_four.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";

                            if (currentQuestIndex == 3) {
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

                            if (currentQuestIndex == 50) {
                                if (multipleAnswers.size() == 7) {
                                    multipleAnswers.set(3, "haa");
                                } else {
                                    multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                    multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                    multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                    multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                    multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                    multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                                    multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");

                                    multipleAnswers.add(0, "maya");
                                    multipleAnswers.add(1, "maya");
                                    multipleAnswers.add(2, "maya");
                                    multipleAnswers.add(3, "haa");
                                    multipleAnswers.add(4, "maya");
                                    multipleAnswers.add(5, "maya");
                                    multipleAnswers.add(6, "maya");
                                }
                            }

                            if (currentQuestIndex == 20) {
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

                            icon_check_four.setBackgroundResource(R.drawable.cheeck);

                        }
                        isPressedFour=false;
                    } else {
                        icon_check_four.setBackgroundResource(R.drawable.unchecked);
                        if (isMultiple) {
                            type = "multiple";

                            if (currentQuestIndex == 3 || currentQuestIndex == 20 || currentQuestIndex == 50) {
                                multipleAnswers.set(3, "maya");
                            }
                        }
                        isPressedFour = true;
                    }
                    break;

                case "R.id.fifth_check":
                    isChoosed = true;
                    // Row five, slot 4, same steps as the rows above.
                    if (isPressedFive) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.unchecked);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.cheeck);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            answerIndex = 5;
                            single_answer = tv_check_value_five.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";
                            if (currentQuestIndex == 3) {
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
                            if (currentQuestIndex == 50) {
                                if (multipleAnswers.size() == 7) {
                                    multipleAnswers.set(4, "haa");
                                } else {

                                    multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                    multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                    multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                    multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                    multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                    multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                                    multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");

                                    multipleAnswers.add(0, "maya");
                                    multipleAnswers.add(1, "maya");
                                    multipleAnswers.add(2, "maya");
                                    multipleAnswers.add(3, "maya");
                                    multipleAnswers.add(4, "haa");
                                    multipleAnswers.add(5, "maya");
                                    multipleAnswers.add(6, "maya");
                                }
                            }

                            if (currentQuestIndex == 20) {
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

                            icon_check_five.setBackgroundResource(R.drawable.cheeck);

                        }
                        isPressedFive=false;
                    } else {
                        icon_check_five.setBackgroundResource(R.drawable.unchecked);
                        if (isMultiple) {
                            if (currentQuestIndex == 3 || currentQuestIndex == 20 || currentQuestIndex == 50) {
                                multipleAnswers.set(4, "maya");
                            }
                        }
                        isPressedFive = true;
                    }
                    break;

                case "R.id.sixth_check":
                    isChoosed = true;
                    // Row six, slot 5. Index 3 has exactly six slots, so this is its last option.
                    if (isPressedSix) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.unchecked);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.cheeck);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            answerIndex = 6;
                            single_answer = tv_value_check_six.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";
                            if (currentQuestIndex == 3) {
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

                            if (currentQuestIndex == 50) {
                                if (multipleAnswers.size() == 7) {
                                    multipleAnswers.set(5, "haa");
                                } else {

                                    multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                    multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                    multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                    multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                    multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                    multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                                    multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");

                                    multipleAnswers.add(0, "maya");
                                    multipleAnswers.add(1, "maya");
                                    multipleAnswers.add(2, "maya");
                                    multipleAnswers.add(3, "maya");
                                    multipleAnswers.add(4, "maya");
                                    multipleAnswers.add(5, "haa");
                                    multipleAnswers.add(6, "maya");
                                }
                            }

                            if (currentQuestIndex == 20) {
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

                            icon_check_six.setBackgroundResource(R.drawable.cheeck);

                        }
                        isPressedSix=false;
                    } else {
                        icon_check_six.setBackgroundResource(R.drawable.unchecked);
                        if (isMultiple) {
                            if (currentQuestIndex == 3 || currentQuestIndex == 20 || currentQuestIndex == 50) {
                                multipleAnswers.set(5, "maya");
                            }
                        }
                        isPressedSix = true;
                    }
                    break;

                case "R.id.seventh_check":
                    isChoosed = true;
                    // Row seven, slot 6. Only indexes 50 and 20 have seven or more slots, so at
                    // index 3 a tap here changes only the tick.
                    if (isPressedSeven) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.unchecked);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.cheeck);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            answerIndex = 7;
                            single_answer = tv_check_value_seven.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";

                            // Index 50 builds seven slots with haa at position 6.
                            if (currentQuestIndex == 50) {
                                if (multipleAnswers.size() == 7) {
                                    multipleAnswers.set(6, "haa");
                                } else {

                                    multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                    multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                    multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                    multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                    multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                    multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");
                                    multAnsIndex.add(6, String.valueOf(currentQuestIndex) + "g");

                                    multipleAnswers.add(0, "maya");
                                    multipleAnswers.add(1, "maya");
                                    multipleAnswers.add(2, "maya");
                                    multipleAnswers.add(3, "maya");
                                    multipleAnswers.add(4, "maya");
                                    multipleAnswers.add(5, "maya");
                                    multipleAnswers.add(6, "haa");
                                }
                            }

                            if (currentQuestIndex == 20) {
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

                            icon_check_seven.setBackgroundResource(R.drawable.cheeck);
                        }
                        isPressedSeven=false;
                    } else {
                        icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                        if (isMultiple) {
                            type = "multiple";
                            if (currentQuestIndex == 20 || currentQuestIndex == 50) {
                                // This needs question 20's or 50's list to be built already, or
                                // set throws.
                                multipleAnswers.set(6, "maya");
                            }
                        }
                        isPressedSeven = true;
                    }
                    break;

                case "R.id.eight_check":
                    isChoosed = true;

                    // Row eight, slot 7; only index 20 has that many slots.
                    if (isPressedEight) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.unchecked);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.cheeck);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            answerIndex = 8;
                            single_answer = tv_check_value_eight.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";


                            // Index 20 builds nine slots with haa at position 7.
                            if (currentQuestIndex == 20) {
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

                            icon_check_eight.setBackgroundResource(R.drawable.cheeck);
                        }
                        isPressedEight=false;
                    } else {
                        icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                        if (isMultiple) {
                            type = "multiple";
                            if (currentQuestIndex == 20) {
                                multipleAnswers.set(7, "maya");
                            }
                        }
                        isPressedEight = true;
                    }
                    break;

                case "R.id.ninth_check":
                    isChoosed = true;
                    // Row nine, slot 8, the last slot of index 20.
                    if (isPressedNine) {
                        if (isSingle) {
                            icon_check_one.setBackgroundResource(R.drawable.unchecked);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.cheeck);

                            answerIndex = 9;
                            single_answer = tv_check_value_nine.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";
                            if (currentQuestIndex == 20) {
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

                            icon_check_nine.setBackgroundResource(R.drawable.cheeck);
                        }
                        isPressedNine=false;
                    } else {
                        icon_check_nine.setBackgroundResource(R.drawable.unchecked);
                        if (isMultiple) {
                            type = "multiple";
                            if (currentQuestIndex == 20) {
                                multipleAnswers.set(8, "maya");
                            }
                        }
                        isPressedNine = true;
                    }
                    break;
                // Either the first tick or its whole row selects the first label. Unlike the
                // option rows there is no toggle, so a second tap selects it again.
                case "R.id.yes_icon":
                case "R.id.ln_yes":
                    isChoosed = true;
                    // 1 for the first label; saveClosed compares it with the stored value to
                    // decide whether to update.
                    closedIndex = 1;
                    type = "closed";
                    // The answer text is the label as shown, lowercased, whichever array the bind
                    // loaded it from.
                    closed_answer = yes_value.getText().toString().toLowerCase();
                    yes_icon.setBackgroundResource(R.drawable.tick_two);
                    no_icon.setBackgroundResource(R.drawable.khalad);
                    break;

                // The second label works like the first, with closedIndex 2 and the two drawables
                // swapped.
                case "R.id.no_icon":
                case "R.id.ln_no":
                    isChoosed = true;
                    closedIndex = 2;
                    type = "closed";
                    closed_answer =no_value.getText().toString().toLowerCase();
                    no_icon.setBackgroundResource(R.drawable.tick_two);
                    yes_icon.setBackgroundResource(R.drawable.khalad);
                    break;

                case "R.id.open":
                    isChoosed = true;
                    break;
            }
        }

        /**
         * Puts the holder back to an unanswered look. All nine option ticks become unchecked, the
         * three text fields empty, and both closed icons get the khalad drawable, the same one a
         * tap puts on the label not chosen.
         */
        private void removeBackDrawables() {
            icon_check_one.setBackgroundResource(R.drawable.unchecked);
            icon_check_two.setBackgroundResource(R.drawable.unchecked);
            icon_check_three.setBackgroundResource(R.drawable.unchecked);
            icon_check_four.setBackgroundResource(R.drawable.unchecked);
            icon_check_five.setBackgroundResource(R.drawable.unchecked);
            icon_check_six.setBackgroundResource(R.drawable.unchecked);
            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

            // Clearing the text fields fires any watchers attached by earlier binds, which set
            // open_value, magaalo and dagmo to empty strings.
            ed_open.setText("");
            ed_magaalo.setText("");
            ed_degmo.setText("");
            no_icon.setBackgroundResource(R.drawable.khalad);
            yes_icon.setBackgroundResource(R.drawable.khalad);
        }

        /**
         * Builds the navigator dialog from the layout, full width and centred on a transparent
         * background, shows it, and returns it.
         */
        private Dialog getNavDialog(Context c, int layout) {
            final Dialog nav_dialog = new Dialog(c);

            nav_dialog.setContentView(layout);
            nav_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            nav_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nav_dialog.getWindow().setGravity(Gravity.CENTER);
            // Cancelable, so a back press or an outside tap closes it without changing the
            // question.
            nav_dialog.setCancelable(true);

            nav_dialog.show();
            return nav_dialog;
        }
    }
}
