package com.data.sostec.surveyapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The holder draws one survey question's options and keeps the selection state in this adapter's
 * fields rather than in the holder.
 */
public class QuestAdapter extends RecyclerView.Adapter<QuestAdapter.ViewHolder> {
    private boolean isMultiple;
    private String single_answer;
    /**
     * This is null until the first press, then "single", "multiple" or "closed" depending on the
     * branch last taken.
     */
    private String type;
    /**
     * This runs parallel to multipleAnswers: entry k holds the key of option k, formed from the
     * question number and a letter.
     */
    private ArrayList multAnsIndex = new ArrayList<>();
    /**
     * There is one entry per option of the current multiple question, "haa" when selected and
     * "maya" otherwise. Its size, 6, 7 or 9, tells a first press from later ones.
     */
    private ArrayList multipleAnswers = new ArrayList<>();
    /**
     * This keeps its initial value until a yes or no press overwrites it with that label's
     * lowercased text.
     */
    private String closed_answer = "haa";
    /**
     * This starts at 0, which is none of the indexes 3, 20 or 50 that the multiple branch
     * recognises.
     */
    private int currentQuestIndex = 0;
    private int answerIndex = 0;
    private int closedIndex = 0;
    private boolean isSingle = false;
    private boolean isChoosed = false;
    /**
     * Each flag is true while its option is unselected, and all nine start that way.
     */
    private boolean isPressedOne = true;
    private boolean isPressedTwo = true;
    private boolean isPressedThree = true;
    private boolean isPressedFour = true;
    private boolean isPressedFive = true;
    private boolean isPressedSix = true;
    private boolean isPressedSeven = true;
    private boolean isPressedEight = true;
    private boolean isPressedNine = true;

    /**
     * This is an inner, not a static, class. Every holder reads and writes the same adapter
     * fields, so the toggle flags, indexes and answers are shared by all holders of one adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView icon_check_one, icon_check_two, icon_check_three, icon_check_four, icon_check_five;
        TextView icon_check_six, icon_check_seven, icon_check_eight, icon_check_nine;
        TextView yes_icon, no_icon;
        EditText ed_open, ed_magaalo, ed_degmo;
        TextView tv_check_value_one, tv_check_value_two, tv_check_value_three, tv_check_value_four, tv_check_value_five;
        TextView tv_value_check_six, tv_check_value_seven, tv_check_value_eight, tv_check_value_nine;
        TextView yes_value, no_value;

        // Toggles the pressed option and records the answer for single, multiple and closed questions.
        private void setBackground(String id) {
            // The ids are compared as these exact string literals, not as resource ints. An id
            // string not listed here matches no case and changes nothing, not even isChoosed.
            switch (id) {
                case "R.id.first_check":
                    // This is set for every recognised option, including a press that unselects.
                    // It records that the question was touched, not that an answer is held.
                    isChoosed = true;
                    // Each isPressed flag is true while its option is unselected. Every flag
                    // starts true, so the first press of any option selects it.
                    if (isPressedOne) {
                        // isSingle is tested first, so if both isSingle and isMultiple are true
                        // the option behaves as single choice.
                        if (isSingle) {
                            // Single choice redraws all nine icons so that only this one shows the
                            // tick, whatever was selected before.
                            icon_check_one.setBackgroundResource(R.drawable.cheeck);
                            icon_check_two.setBackgroundResource(R.drawable.unchecked);
                            icon_check_three.setBackgroundResource(R.drawable.unchecked);
                            icon_check_four.setBackgroundResource(R.drawable.unchecked);
                            icon_check_five.setBackgroundResource(R.drawable.unchecked);
                            icon_check_six.setBackgroundResource(R.drawable.unchecked);
                            icon_check_seven.setBackgroundResource(R.drawable.unchecked);
                            icon_check_eight.setBackgroundResource(R.drawable.unchecked);
                            icon_check_nine.setBackgroundResource(R.drawable.unchecked);

                            // answerIndex is 1-based and matches the option's position, from 1 to
                            // 9. The initial 0 means no single option has been picked.
                            answerIndex = 1;
                            type = "single";
                            // The label text is stored lowercased, so a label "Yes" is recorded as
                            // "yes".
                            single_answer = tv_check_value_one.getText().toString().toLowerCase();

                        } else if (isMultiple) {
                            type = "multiple";
                                // Only question indexes 3, 50 and 20 record multiple answers. For
                                // any other index the press draws the tick and flips the flag but
                                // leaves both lists untouched. The three checks are separate ifs,
                                // but one currentQuestIndex can match at most one of them.
                                if (currentQuestIndex == 3) {
                                    // The size check tells a first press on question 3 from a
                                    // later one. Six entries means the list is already built for
                                    // its six options, so only position 0 flips to "haa". Any
                                    // other size, including an empty list, takes the build branch.
                                    if (multipleAnswers.size() == 6) {
                                        multipleAnswers.set(0, "haa");
                                    } else {
                                        // Keys are the question number followed by a letter. For
                                        // example, currentQuestIndex 3 gives "3a" through "3f".
                                        // Key k in multAnsIndex labels entry k in multipleAnswers.
                                        multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                        multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                        multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                        multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                        multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                        multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");

                                        // The indexed adds act as appends only when the list
                                        // starts empty. The pressed option, position 0 here,
                                        // starts as "haa" and every other position as "maya".
                                        multipleAnswers.add(0, "haa");
                                        multipleAnswers.add(1, "maya");
                                        multipleAnswers.add(2, "maya");
                                        multipleAnswers.add(3, "maya");
                                        multipleAnswers.add(4, "maya");
                                        multipleAnswers.add(5, "maya");
                                    }
                                }
                                // Question 50 has seven options, so a size of 7 marks its list as
                                // already built. Its keys run from "50a" to "50g".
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
                                // Question 20 has nine options, one per icon in the holder, so a
                                // size of 9 marks its list as built. Its keys run from "20a" to
                                // "20i".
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

                            // The tick is drawn after the list update, whichever question matched
                            // or none.
                            icon_check_one.setBackgroundResource(R.drawable.cheeck);
                        }
                        // false means option one is now selected, so the next press takes the
                        // unselect branch. The flag flips even when neither isSingle nor
                        // isMultiple holds, in which case no icon changed.
                        isPressedOne =false;
                    } else {
                        icon_check_one.setBackgroundResource(R.drawable.unchecked);

                        if (isMultiple) {
                            if (currentQuestIndex == 3 || currentQuestIndex == 50 || currentQuestIndex == 20) {
                                // set needs the list to hold this question's entries already. On
                                // an empty or shorter list it throws IndexOutOfBoundsException.
                                // Position 0 goes back to "maya" while multAnsIndex keeps its
                                // keys.
                                multipleAnswers.set(0, "maya");
                            }
                        }
                        isPressedOne = true;
                    }
                    break;

                case "R.id.second_check":
                    isChoosed = true;
                    if (isPressedTwo) {
                        // As in the first case, a single-choice press puts the tick on this icon
                        // only.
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

                            // 2 is the position of the second option.
                            answerIndex = 2;
                            single_answer = tv_check_value_two.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";

                            if (currentQuestIndex == 3) {
                                // Position 1 holds option two. The list layout and keys match the
                                // first case.
                                if (multipleAnswers.size() == 6) {
                                    multipleAnswers.set(1, "haa");
                                } else {
                                    multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                    multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                    multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                    multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                    multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                    multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");

                                    // In a freshly built list, option two alone starts as "haa".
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
                        // This makes the next press on option two take the unselect branch.
                        isPressedTwo=false;
                    }
                    else {
                        icon_check_two.setBackgroundResource(R.drawable.unchecked);
                        if (isMultiple) {
                            type = "multiple";

                            if (currentQuestIndex == 3 || currentQuestIndex == 20 || currentQuestIndex == 50) {
                                // This needs the list to be built already, like the reset in the
                                // first case.
                                multipleAnswers.set(1, "maya");
                            }
                        }
                        isPressedTwo = true;
                    }
                    break;
                case "R.id.third_check":

                    isChoosed = true;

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
                                    // Position 2 holds option three in all three question lists.
                                    multipleAnswers.set(2, "haa");
                                } else {
                                    multAnsIndex.add(0, String.valueOf(currentQuestIndex) + "a");
                                    multAnsIndex.add(1, String.valueOf(currentQuestIndex) + "b");
                                    multAnsIndex.add(2, String.valueOf(currentQuestIndex) + "c");
                                    multAnsIndex.add(3, String.valueOf(currentQuestIndex) + "d");
                                    multAnsIndex.add(4, String.valueOf(currentQuestIndex) + "e");
                                    multAnsIndex.add(5, String.valueOf(currentQuestIndex) + "f");

                                    // In a freshly built list, option three alone starts as "haa".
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
                                // This needs the list to be built already, like the reset in the
                                // first case.
                                multipleAnswers.set(2, "maya");
                            }
                        }
                        isPressedThree = true;
                    }
                    break;

                case "R.id.fourth_check":
                    isChoosed = true;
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
                                    // Position 3 holds option four in all three question lists.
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
                                // This needs the list to be built already, like the reset in the
                                // first case.
                                multipleAnswers.set(3, "maya");
                            }
                        }
                        isPressedFour = true;
                    }
                    break;

                case "R.id.fifth_check":
                    isChoosed = true;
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
                                    // Position 4 holds option five in all three question lists.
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
                                // This needs the list to be built already, like the reset in the
                                // first case.
                                multipleAnswers.set(4, "maya");
                            }
                        }
                        isPressedFive = true;
                    }
                    break;

                case "R.id.sixth_check":
                    isChoosed = true;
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
                            // The sixth label field is named tv_value_check_six, unlike the other
                            // eight labels.
                            single_answer = tv_value_check_six.getText().toString().toLowerCase();

                            type = "single";
                        } else if (isMultiple) {
                            type = "multiple";
                            if (currentQuestIndex == 3) {
                                if (multipleAnswers.size() == 6) {
                                    // Position 5 holds option six and is the last slot of question
                                    // 3's six-entry list.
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
                                // This needs the list to be built already, like the reset in the
                                // first case.
                                multipleAnswers.set(5, "maya");
                            }
                        }
                        isPressedSix = true;
                    }
                    break;

                case "R.id.seventh_check":
                    isChoosed = true;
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

                            // The seventh option has entries only for questions 50 and 20, since
                            // question 3's list has six. Position 6 is its slot in both.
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
                            if (currentQuestIndex == 20) {
                                // This needs question 20's list to be built already, or set
                                // throws.
                                multipleAnswers.set(6, "maya");
                            }
                        }
                        isPressedSeven = true;
                    }
                    break;

                case "R.id.eight_check":
                    isChoosed = true;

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


                            // Options eight and nine have entries only for question 20, whose
                            // nine-entry list covers positions 0 to 8.
                            if (currentQuestIndex == 20) {
                                if (multipleAnswers.size() == 9) {
                                    // Position 7 holds option eight; only a list already sized 9
                                    // is updated in place.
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
                                // This needs question 20's list to be built already, or set
                                // throws.
                                multipleAnswers.set(7, "maya");
                            }
                        }
                        isPressedEight = true;
                    }
                    break;

                case "R.id.ninth_check":
                    isChoosed = true;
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
                                    // Position 8 holds option nine, the last slot of question 20's
                                    // list.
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
                                // This needs question 20's list to be built already, or set
                                // throws.
                                multipleAnswers.set(8, "maya");
                            }
                        }
                        isPressedNine = true;
                    }
                    break;
                // The icon and its row share one case, so a tap on either selects yes in the same
                // way.
                case "R.id.yes_icon":
                case "R.id.ln_yes":
                    isChoosed = true;
                    // closedIndex 1 means yes and 2 means no. The initial 0 means neither has been
                    // pressed.
                    closedIndex = 1;
                    // Unlike the numbered options, yes and no do not toggle. Pressing the selected
                    // one again keeps it selected and rewrites the same values.
                    type = "closed";
                    // The lowercased label text replaces the field's initial value.
                    closed_answer = yes_value.getText().toString().toLowerCase();
                    // Yes takes the tick drawable and no goes back to the unselected one, so
                    // exactly one of the pair shows as chosen.
                    yes_icon.setBackgroundResource(R.drawable.tick_two);
                    no_icon.setBackgroundResource(R.drawable.khalad);
                    break;

                // The icon and its row share one case, mirroring the yes pair above.
                case "R.id.no_icon":
                case "R.id.ln_no":
                    isChoosed = true;
                    // 2 marks no, matching the 1 used for yes.
                    closedIndex = 2;
                    type = "closed";
                    closed_answer =no_value.getText().toString().toLowerCase();
                    no_icon.setBackgroundResource(R.drawable.tick_two);
                    yes_icon.setBackgroundResource(R.drawable.khalad);
                    break;

                // The open answer only marks the question as touched; the entered text is not read
                // here.
                case "R.id.open":
                    isChoosed = true;
                    break;
            }
        }

        /**
         * This resets only views: all nine option icons and both yes/no icons go to their
         * unselected drawables, and the three text fields are emptied. The isPressed flags,
         * indexes, type, answers and both lists keep their values.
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

            // Emptying the three text fields also covers the open answer, whose case in
            // setBackground stores nothing itself.
            ed_open.setText("");
            ed_magaalo.setText("");
            ed_degmo.setText("");
            no_icon.setBackgroundResource(R.drawable.khalad);
            yes_icon.setBackgroundResource(R.drawable.khalad);
        }

        /**
         * This builds, shows and returns the dialog, so the caller gets it already visible and is
         * responsible for dismissing it. Like any Dialog.show call, it runs on the UI thread.
         */
        private Dialog getNavDialog(Context c, int layout) {
            final Dialog nav_dialog = new Dialog(c);

            // The content view is set before the window is configured, so the layout is in place
            // when the window size and gravity are applied.
            nav_dialog.setContentView(layout);
            // With a transparent window background, only the layout's own background is drawn
            // instead of the default dialog frame.
            nav_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog spans the full width, and its height wraps to the content.
            nav_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nav_dialog.getWindow().setGravity(Gravity.CENTER);
            // With cancelable set, a back press can dismiss the dialog without any button in the
            // layout.
            nav_dialog.setCancelable(true);

            nav_dialog.show();
            return nav_dialog;
        }
    }
}
