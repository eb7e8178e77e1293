/*
 * Drives Home through the 76 questions and checks what each screen shows and what DbHelper stores.
 * Clicks go through TestSupport helpers, and stored answers are read straight from tbl_survey by
 * QINDEX. A single-choice question uses its index, and a multiple-choice one uses its index plus a
 * letter per option. Tests cover Next refusing unanswered questions, ticks, Back, the section
 * navigator dialog and reaching the end offline.
 */
package com.data.sostec.surveyapp;

import static com.data.sostec.surveyapp.TestSupport.answer;
import static com.data.sostec.surveyapp.TestSupport.click;
import static com.data.sostec.surveyapp.TestSupport.question;
import static com.data.sostec.surveyapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 5, 6 and 7: answering the survey in Home and QuestAdapter, Back, and the navigator. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /**
     * The first question index of each of the eight sections, plus 76 as the end. Their
     * differences give the section sizes: 8 to 12 is four questions, matching ln_Waxbarasho's four
     * circles, and 12 to 26 is fourteen, matching the 7 + 7 circles of the third section.
     */
    private static final int[] SECTION_STARTS = {0, 8, 12, 26, 31, 47, 54, 66, 76};
    private static final String[] SECTIONS = {"Xogta/Haybta", "Waxbarashada", "Xaalka Dhaqaale",
            "Aqoonta Dhanka Xiriirka", "Helitaanka adeegyada aasaasiga ah", "isbadelka Cimilada ",
            "Xuquuqda aasaasiga ah", "Hogaanka"};

    /**
     * JUnit builds a new instance per test, so each test gets its own Home.
     */
    private final Home home = Robolectric.buildActivity(Home.class).setup().get();
    private final DbHelper db = new DbHelper(home);

    /** The ANSWER stored in tbl_survey under one QINDEX. */
    private String stored(String qindex) {
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT ANSWER FROM tbl_survey WHERE QINDEX = ?", new String[]{qindex});
        // Returns null when no row has that QINDEX.
        return cursor.moveToFirst() ? cursor.getString(0) : null;
    }

    private int background(int id) {
        // The drawable resource the view's background was created from, used to tell ticked icons
        // from unticked ones.
        return shadowOf(question(home).findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void everyQuestionShowsInTurnAndItsAnswerIsStoredUnderItsIndex() {
        // Expected titles come from home.hashMap in its iteration order, which must follow
        // question order.
        List<String> labels = new ArrayList<>(home.hashMap.values());
        int section = 0;
        for (int i = 0; i < 76; i++) {
            // Steps to the next section when i reaches its start, where the title numbering
            // restarts. For example, i = 9 sits in section 1, which starts at 8, and shows "2. ".
            if (i == SECTION_STARTS[section + 1]) {
                section++;
            }
            View question = question(home);
            assertEquals((i - SECTION_STARTS[section] + 1) + ". " + labels.get(i), text(question, R.id.ques_title));
            assertEquals(SECTIONS[section], text(question, R.id.sec));
            assertTrue(text(question, R.id.remaining_ques).startsWith("Su'aal " + (section + 1) + "/8"));
            // The seek bar shows the section number, 1 to 8.
            assertEquals(section + 1, ((SeekBar) question.findViewById(R.id.seekbar)).getProgress());
            assertEquals(i == 75 ? "DHAMAAD" : "Kan Xigga", text(question, R.id.btn_next));
            // The last question, i = 75, is left unanswered, so only 75 are stored.
            if (i < 75) {
                answer(home);
                click(home, R.id.btn_next);
            }
        }
        // 75 questions answered: one row each, but one per option for the multiple ones (3, 20, 50).
        assertEquals(75 - 3 + 6 + 9 + 7, db.getAllAnswers().getCount());
        assertEquals("dhedig", stored("0"));
        // Question 2 stores its option position as the value and the option text as the answer.
        assertEquals("1", db.getValue("1"));
        assertEquals("dada 1", stored("1"));
        assertEquals("Hargeisa/Koodbuur-haa", stored("2"));
        assertEquals("haa", stored("3a"));
        assertEquals("maya", stored("3b"));
        assertEquals("haa", stored("3c"));
        assertEquals("maya", stored("20i"));
        assertEquals("haa", stored("50c"));
        assertEquals("maya", stored("50g"));
        assertEquals("1", db.getClosed("6"));
        assertEquals("haa", stored("6"));
        assertEquals("jawaab", db.getOpen("67"));
    }

    @Test
    public void answersAreStoredAfterAnUpdateFromAnEarlierDatabaseVersion() {
        // Lowering the stored version and closing makes the next open run DbHelper's upgrade; a
        // new Home must still store the first answer.
        db.getWritableDatabase().setVersion(2);
        db.close();
        Home updated = Robolectric.buildActivity(Home.class).setup().get();
        click(updated, R.id.ln_yes);
        click(updated, R.id.btn_next);
        assertEquals("dhedig", stored("0"));
    }

    @Test
    public void nextIsRefusedUntilTheQuestionIsAnswered() {
        click(home, R.id.btn_next);
        assertEquals("Please Choose answer", ShadowToast.getTextOfLatestToast());
        assertEquals("1. Jinsi", text(question(home), R.id.ques_title));
        assertEquals(0, db.getAllAnswers().getCount());

        click(home, R.id.ln_yes);
        click(home, R.id.btn_next);
        assertEquals("2. Dada", text(question(home), R.id.ques_title));
        // The choice is not carried over from question 1, so Next on question 2 without a pick is
        // refused.
        click(home, R.id.btn_next);
        assertEquals("2. Dada", text(question(home), R.id.ques_title));
    }

    @Test
    public void singleChoiceTicksOneOptionAndMultipleChoiceTicksSeveral() {
        click(home, R.id.ln_yes);
        assertEquals(R.drawable.tick_two, background(R.id.yes_icon));
        click(home, R.id.btn_next);

        click(home, R.id.first_check);
        // On single-choice question 2 the fourth tick replaces the first, and "4" is stored as its
        // value.
        click(home, R.id.fourth_check);
        assertEquals(R.drawable.unchecked, background(R.id.icon_check_one));
        assertEquals(R.drawable.cheeck, background(R.id.icon_check_fourth));
        click(home, R.id.btn_next);
        assertEquals("4", db.getValue("1"));

        answer(home);
        click(home, R.id.btn_next);
        click(home, R.id.second_check);
        click(home, R.id.fifth_check);
        click(home, R.id.sixth_check);
        // Ticking the sixth option twice unticks it on multiple-choice question 4; unticked
        // options are stored as "maya".
        click(home, R.id.sixth_check);
        assertEquals(R.drawable.cheeck, background(R.id.icon_check_two));
        assertEquals(R.drawable.cheeck, background(R.id.icon_check_fifth));
        assertEquals(R.drawable.unchecked, background(R.id.icon_check_sixth));
        click(home, R.id.btn_next);
        assertEquals("maya", stored("3a"));
        assertEquals("haa", stored("3b"));
        assertEquals("haa", stored("3e"));
        assertEquals("maya", stored("3f"));
    }

    @Test
    public void backShowsTheStoredAnswerAndLeavesFromTheFirstQuestion() {
        answer(home);
        click(home, R.id.btn_next);
        click(home, R.id.third_check);
        click(home, R.id.btn_next);
        assertEquals("3. Deegaan", text(question(home), R.id.ques_title));

        // Back shows question 2 with its stored tick restored; back_layout also goes back.
        click(home, R.id.arrow_bac);
        assertEquals("2. Dada", text(question(home), R.id.ques_title));
        assertEquals(R.drawable.cheeck, background(R.id.icon_check_three));
        assertEquals(R.drawable.unchecked, background(R.id.icon_check_one));

        click(home, R.id.back_layout);
        assertEquals("1. Jinsi", text(question(home), R.id.ques_title));
        assertEquals(R.drawable.tick_two, background(R.id.yes_icon));

        // On the first question the system Back does not leave, while the arrow opens the main
        // screen and finishes Home.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        click(home, R.id.arrow_bac);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** QINDEX=ANSWER of a question's rows, under its index or its option keys, in table order. */
    private String rowsOf(String qindex) {
        // GLOB with qindex followed by [a-i] matches the option keys, such as 3a to 3f, but not 30
        // or 31. Ordering by id gives insertion order.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT QINDEX, ANSWER FROM tbl_survey WHERE QINDEX = ? OR QINDEX GLOB ? ORDER BY id", new String[]{qindex, qindex + "[a-i]"});
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            rows.append(cursor.getString(0)).append('=').append(cursor.getString(1)).append(' ');
        }
        return rows.toString().trim();
    }

    private void answerAndGoOnTo(int index) {
        for (int i = 0; i < index; i++) {
            answer(home);
            click(home, R.id.btn_next);
        }
    }

    private void jumpTo(int circle) {
        // Opens the navigator and clicks a circle of its first section. The child index equals the
        // question index, so 3 opens the fourth question.
        click(home, R.id.share);
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ln_heybta)).getChildAt(circle).performClick();
    }

    @Test
    public void backToAMultipleChoiceQuestionShowsItsTicksAndNextStoresTheChange() {
        answerAndGoOnTo(3);
        click(home, R.id.second_check);
        click(home, R.id.fourth_check);
        click(home, R.id.btn_next);
        click(home, R.id.arrow_bac);
        assertEquals(R.drawable.unchecked, background(R.id.icon_check_one));
        assertEquals(R.drawable.cheeck, background(R.id.icon_check_two));
        assertEquals(R.drawable.cheeck, background(R.id.icon_check_fourth));

        click(home, R.id.first_check);
        click(home, R.id.second_check);
        assertEquals(R.drawable.unchecked, background(R.id.icon_check_two));
        click(home, R.id.btn_next);
        // First ticked and second unticked here, with the fourth kept from the first visit. The
        // rows are rewritten in place rather than added.
        assertEquals("3a=haa 3b=maya 3c=maya 3d=haa 3e=maya 3f=maya", rowsOf("3"));

        answerAndGoOnTo(2);
        // From question 7, the navigator jump reopens question 4 with its ticks, and unticking the
        // fourth option stores "maya".
        jumpTo(3);
        assertEquals(R.drawable.cheeck, background(R.id.icon_check_fourth));
        click(home, R.id.fourth_check);
        click(home, R.id.btn_next);
        assertEquals("3a=haa 3b=maya 3c=maya 3d=maya 3e=maya 3f=maya", rowsOf("3"));
    }

    @Test
    public void untickingTheSeventhOptionOfQuestion51StoresItAsNotChosen() {
        // Fifty answers lead to index 50, question 51, whose seven options are 50a to 50g.
        answerAndGoOnTo(50);
        click(home, R.id.seventh_check);
        // The seventh option is ticked then unticked, so only the first stays chosen.
        click(home, R.id.seventh_check);
        click(home, R.id.first_check);
        click(home, R.id.btn_next);
        assertEquals("50a=haa 50b=maya 50c=maya 50d=maya 50e=maya 50f=maya 50g=maya", rowsOf("50"));
    }

    @Test
    public void backAndNextOnQuestion51AndFromFarAfterQuestion4KeepTheRowsAndTheSurveyFinishes() {
        // At index 51 the test goes Back then Next over question 51, then 48 Backs from 51 down to
        // index 3. Ticking the second option adds 3b to the answers given earlier.
        answerAndGoOnTo(51);
        click(home, R.id.arrow_bac);
        click(home, R.id.btn_next);
        for (int i = 51; i > 3; i--) {
            click(home, R.id.arrow_bac);
        }
        click(home, R.id.second_check);
        click(home, R.id.btn_next);
        assertEquals("50a=haa 50b=maya 50c=haa 50d=maya 50e=maya 50f=maya 50g=maya", rowsOf("50"));
        assertEquals("3a=haa 3b=haa 3c=haa 3d=maya 3e=maya 3f=maya", rowsOf("3"));

        TestSupport.goOffline();
        Constants.setIsUserRegistered(true, home);
        // 72 more answers from index 4 pass index 75, whose Next ends the survey offline; for a
        // registered user it becomes one stored row.
        answerAndGoOnTo(76 - 4);
        assertEquals(1, db.getRowCount().getCount());
    }

    @Test
    public void theNavigatorJumpsToAQuestionAndCancelCloses() {
        click(home, R.id.share);
        Dialog navigator = ShadowDialog.getLatestDialog();
        assertTrue(navigator.isShowing());
        LinearLayout heybta = navigator.findViewById(R.id.ln_heybta);
        // The first section has eight circles, matching SECTION_STARTS.
        assertEquals(8, heybta.getChildCount());
        assertEquals(4, ((LinearLayout) navigator.findViewById(R.id.ln_Waxbarasho)).getChildCount());
        assertEquals(7 + 7, ((LinearLayout) navigator.findViewById(R.id.ln_xaalka_dhaqaale)).getChildCount()
                + ((LinearLayout) navigator.findViewById(R.id.ln_xaalka_dhaqaale_two)).getChildCount());
        assertEquals("3", ((TextView) heybta.getChildAt(2)).getText().toString());

        heybta.getChildAt(2).performClick();
        assertFalse(navigator.isShowing());
        // The jump lands on question 3, Deegaan.
        assertTrue(text(question(home), R.id.ques_title).endsWith("Deegaan"));

        click(home, R.id.share);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_nav_cancel).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void aJumpKeepsNoPressedOptionOrTypeOfTheQuestionBefore() {
        click(home, R.id.ln_yes);
        click(home, R.id.btn_next);
        // The first option on question 2 is pressed but not saved before jumping. On question 4 a
        // single press must tick the first option, and back at question 1 its stored tick shows.
        click(home, R.id.first_check);
        jumpTo(3);
        click(home, R.id.first_check);
        assertEquals(R.drawable.cheeck, background(R.id.icon_check_one));
        jumpTo(0);
        assertEquals(R.drawable.tick_two, background(R.id.yes_icon));
    }
}
