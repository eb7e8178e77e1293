/*
 * Stores survey data in an SQLite database with two tables: tbl_survey holds the current answer to
 * each question, keyed by a unique QINDEX and tagged with a QTYPE of 'single', 'multiple',
 * 'closed' or 'open'; pr_survey_info holds one row per finished survey, with one TEXT column per
 * field. Answers go in through saveAnswer or updateAnswer and come back through getters that
 * filter by QINDEX and QTYPE, or, for multiple questions, match option keys such as "3a" with
 * GLOB. Finished surveys go in through addRecord and come back in column order through getNames,
 * getIdsOfEveryRow and getDataForSync. deleteRow removes one survey, and clearDevice empties
 * tbl_survey only.
 */
package com.data.sostec.surveyapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads and writes go through getWritableDatabase or getReadableDatabase on each call, so no
 * database handle is kept between calls.
 */
public class DbHelper extends SQLiteOpenHelper {

    //single multiple and closed questions stored here
    public static final String DATABASE_NAME = "surveyNDB_db";
    public static final String TABLE_NAME = "tbl_survey";
    /**
     * The table is created with the column name "id" rather than this value; SQLite column names
     * are case-insensitive, so both name the same column.
     */
    public static final String COL_1 = "ID";
    public static final String COL_2 = "QINDEX";
    public static final String COL_3 = "QTYPE";
    public static final String COL_4 = "ANSWER_INDEX";
    public static final String COL_5 = "ANSWER";
    /**
     * Names the same table as TABLE_NAME, so multiple-choice option rows share tbl_survey with the
     * other question types.
     */
    public static final String TABLE_MULT_CHOICE = "tbl_survey";

    //save answers to db
    public static final String TABLE_SR = "pr_survey_info";


     Context context;

    /**
     * Version 3 is passed to SQLiteOpenHelper, and raising it runs onUpgrade on devices that
     * already have the database.
     */
    public DbHelper( @Nullable Context context) {
        super(context, DATABASE_NAME, null, 3);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {



        // QINDEX is unique, so each question key has at most one row; saveAnswer relies on this to
        // overwrite an earlier answer.
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_2 +
                " TEXT unique," + COL_3 + " TEXT," + COL_4 + " TEXT,"
                + COL_5 + " TEXT)");


        //answers table
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SR +
                "(survey_id INTEGER PRIMARY KEY AUTOINCREMENT,"  +
                "jinsi TEXT, dada TEXT, deegaan TEXT,"

                +"q4_barakace TEXT, q4_qurbajoog TEXT, q4_naafo TEXT, q4_laxaqiray TEXT, q4_haween_maamusho TEXT, q4_waxkale TEXT, xaalad_guur TEXT,"

                +"ku_tiirsan TEXT, qasab_kagasaarid TEXT,"

                +"hanjabaad TEXT, rasmi_ah TEXT, rasmi_aan_ahayn TEXT, shahaado TEXT, akhris TEXT,"

                +"masuuliyada_guriga TEXT, masruuf TEXT, xaalad_shaqo TEXT, lacag_helid TEXT,"

                +"isha_lacagta TEXT, maamulida_lacagta TEXT, akoon_bangi TEXT, lacagta_talefanka TEXT,"

                +"q20_cunto TEXT, q20_aan_cunto_ahayn TEXT, q20_adeegyada_dadwaynaha TEXT, q20_waxbarasho TEXT,"
                + "q20_daawo TEXT, q20_gaadiidka TEXT, q20_baahiyaha_kale TEXT, q20_amniga TEXT, q20_adeegyada_kale TEXT,"

                +"lahaansho_ganacsi TEXT, shaqadii_ugu_horeysay TEXT,"
                +"lacag_dhigasho TEXT, balaarin_ganacsi TEXT, bixinta_daruuriyadka TEXT,"

                +"internet TEXT, taleefan TEXT, taleefan_casri TEXT, dhagaysi_raadiyo TEXT, daawasho_talefishan TEXT,"

                +"biyo TEXT, nooca_biyaha TEXT, biyo_nadiif_ah TEXT, helid_suuli TEXT, nooca_suuliga TEXT, amni_suuli TEXT,"

                +"wadooyin TEXT, dukaamo TEXT, gaadiid TEXT, nooca_gaadiidka TEXT, xarumo_caafimaad TEXT, taageero_umusha TEXT,"
                +"adeeg_waxbarasho TEXT, waxbarasho_caruur TEXT, waxbarasho_gabdho TEXT, waxbarasho_wiil TEXT,"

                +"dhibaato_abaar TEXT, qaxid_fatahaad TEXT, waayid_xoolo TEXT,"
                +"q51_geela TEXT, q51_ari TEXT, q51_lo TEXT, q51_dalag TEXT, q51_guryo TEXT, q51_gaadiid TEXT,"
                + "q51_midna TEXT,"

                +"noqosho TEXT, damacsanaan_noqosho TEXT, qasbid_nolosha TEXT, hooy TEXT, nooca_guriga TEXT, cunto_maalin_walba TEXT,"

                +"biyo_nadiif_ah_malin_walba TEXT, guur_18_kayar TEXT, dhibaato_jir_ahaned TEXT,"

                +"dhaawac_qoys TEXT, fursad_lamida_ragga TEXT, fursad_lamida_wiilka TEXT, xornimo_gooni_udegid TEXT, hoy_amni_ah TEXT,"

                +"amni_degankaga TEXT, ururada_haweenka TEXT, tabarucaad_fasalka TEXT,"

                +"tabarucaad_qoyska TEXT, tabarucaada_bulshada TEXT, faraxad TEXT,"

                +"kuugu_farxad_badna TEXT, isticmaalka_maclumadka TEXT, goaan_gaaris TEXT,"

                +"fursad_goaan_gaaris TEXT, hanweyni_goaan_gaaris TEXT"+")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only tbl_survey is dropped and made again here. pr_survey_info and its saved surveys
        // are left as they are.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Recreates tbl_survey; the answers-table statement inside onCreate is skipped because
        // that table already exists.
        onCreate(db);
    }


    /**
     * Stores one answer row for question ques_id and reports whether the write succeeded.
     */
    public boolean saveAnswer(String ques_id,String type,String answer_id,String answer) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, ques_id);
        contentValues.put(COL_3, type);
        contentValues.put(COL_4, answer_id);
        contentValues.put(COL_5,answer);

        // replace is INSERT OR REPLACE: a second save for the same QINDEX deletes the old row and
        // inserts a new one with a new id. It returns -1 on failure.
        Long res = db.replace(TABLE_NAME, null, contentValues);
        if (res == -1)
            return false;
        else
            return true;
    }

    /**
     * Inserts one survey row into pr_survey_info, writing value i into column i+1 of the column
     * list; column 0 is skipped, which fits a list led by survey_id as getNames returns it.
     */
    public boolean addRecord(ArrayList<String> column,ArrayList<String> value) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        for(int i=0;i<value.size();i++){

            // The column list needs at least value.size()+1 entries, otherwise get throws
            // IndexOutOfBoundsException. Example: 3 values go to columns 1, 2 and 3.
            contentValues.put(column.get(i+1), value.get(i));

        }

        // survey_id is not put, so SQLite assigns the next AUTOINCREMENT value and each call adds
        // a new row.
        Long res = db.replace(TABLE_SR, null, contentValues);
        if (res == -1)
            return false;
        else
            return true;
    }



    /**
     * Returns an open cursor over every tbl_survey row; the caller must close it.
     */
    public Cursor getAllAnswers() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM "+TABLE_NAME, null);
        return res;
    }

    /**
     * Collects the first column of every pr_survey_info row, which is survey_id in that table's
     * layout, as strings.
     */
    public ArrayList<String> getIdsOfEveryRow() {

        SQLiteDatabase db = this.getReadableDatabase();
        getNames();
        ArrayList<String> value = new ArrayList<>();
        Cursor cursor = db.query(TABLE_SR, null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {

            value.add(cursor.getString(0));

        }
        cursor.close();
        return value;

    }




    /**
     * The row of survey_id id in getNames() order, names.length entries.
     */
    public ArrayList<String> getDataForSync(String id) {

        // Returns an empty list when no row has this survey_id; since survey_id is the primary
        // key, at most one row matches.
        SQLiteDatabase db = this.getWritableDatabase();
        String[] names=getNames();

        ArrayList<String> value = new ArrayList<>();
        Cursor cursor = db.query(TABLE_SR, null, "survey_id = ?", new String[]{id}, null, null, null, null);
        while (cursor.moveToNext()) {
            for(int i=0;i<names.length;i++){
                // Columns are looked up by name in getNames order, so the list starts with
                // survey_id and lines up index for index with getNames.
                value.add(cursor.getString(cursor.getColumnIndex(names[i])));
            }


        }
        cursor.close();
        return value;

    }

    /**
     * Returns the stored ANSWER_INDEX of a 'single' question, or "" when none is stored or the row
     * has another QTYPE.
     */
    public String getValue(String qindex) {

        SQLiteDatabase db = this.getWritableDatabase();
        String value="";

       String query = "SELECT "+COL_4+" FROM "+TABLE_NAME+" WHERE "+COL_2+" = ? AND "+COL_3+" = "+"'single'";

        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(qindex)});

        // Because QINDEX is unique this loop runs at most once, so value is either that row's
        // entry or stays "".
        while (cursor.moveToNext()) {

            value=cursor.getString(0);

        }
        cursor.close();
        return value;

    }

    /**
     * Distinct ANSWER_INDEX values of a multiple question's option rows, "3a" to "3f" for "3", in
     * key order. GLOB matches the whole QINDEX, so rows such as "13" or "30a" are left out.
     */
    public ArrayList getMultIndexes(String qindex) {

        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<String> value = new ArrayList<>();
        Cursor cursor = db.query(true, TABLE_NAME, new String[]{COL_4}, COL_2 + " GLOB ?", new String[]{qindex + "[a-i]"}, null, null, COL_2, null);
        while (cursor.moveToNext()) {
            value.add(cursor.getString(cursor.getColumnIndex(COL_4)));
        }
        cursor.close();
        return value;

    }


    /**
     * Returns the ANSWER of every option row of a multiple question, for example rows "3a" to "3f"
     * for "3".
     */
    public ArrayList getMultAnswers(String qindex) {

        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<String> value = new ArrayList<>();
        // ANSWER of the same option rows, in the same key order, so entry i pairs with entry i of
        // getMultIndexes.
        Cursor cursor = db.query(TABLE_NAME, new String[]{COL_5}, COL_2 + " GLOB ?", new String[]{qindex + "[a-i]"}, null, null, COL_2, null);
        while (cursor.moveToNext()) {
            value.add(cursor.getString(cursor.getColumnIndex(COL_5)));
        }
        cursor.close();
        return value;

    }


    /**
     * Same lookup as getValue, but only matches rows saved with QTYPE 'closed'.
     */
    public String getClosed(String qindex) {

        SQLiteDatabase db = this.getWritableDatabase();
        String value="";

        String query = "SELECT "+COL_4+" FROM "+TABLE_NAME+" WHERE "+COL_2+" = ? AND "+COL_3+" = "+"'closed'";

        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(qindex)});

        while (cursor.moveToNext()) {

            value=cursor.getString(cursor.getColumnIndex(COL_4));

        }
        cursor.close();

        return value;

    }

    /**
     * Same lookup as getValue, but only matches rows saved with QTYPE 'open'.
     */
    public String getOpen(String qindex) {

        SQLiteDatabase db = this.getWritableDatabase();
        String value="";

        String query = "SELECT "+COL_4+" FROM "+TABLE_NAME+" WHERE "+COL_2+" = ? AND "+COL_3+" = "+"'open'";

        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(qindex)});

        while (cursor.moveToNext()) {

            value=cursor.getString(cursor.getColumnIndex(COL_4));


        }
        cursor.close();

        return value;

    }

    //for closed ans
    public String getclosedAnswer(String qindex) {
        // Returns the ANSWER text of a 'closed' question, or "" when none is stored; getClosed
        // returns ANSWER_INDEX of the same row.
        SQLiteDatabase db = this.getWritableDatabase();
        String value="";

        String query = "SELECT "+COL_5+" FROM "+TABLE_NAME+" WHERE "+COL_2+" = ? AND "+COL_3+" = "+"'closed'";

        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(qindex)});

        while (cursor.moveToNext()) {

            value=cursor.getString(cursor.getColumnIndex(COL_5));

        }
        cursor.close();

        // Log.d rejects a null message, so a stored NULL ANSWER makes this line throw.
        Log.d("valueClosedInsideDb",value);
        return value;

    }


    /**
     * Maps row id to ANSWER_INDEX for rows whose QINDEX equals qindex exactly and whose QTYPE is
     * 'multiple'. Because QINDEX is unique, the map holds at most one entry.
     */
    public HashMap<String,String> getMultHash(String qindex) {
        SQLiteDatabase db = this.getWritableDatabase();
        HashMap<String, String> map = new HashMap<>();
        String query = "SELECT id,"+COL_4+" FROM "+TABLE_NAME+" WHERE "+COL_2+" = ? AND "+COL_3+" = "+"'multiple'";

        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(qindex)});

        while (cursor.moveToNext()) {

            map.put(cursor.getString(cursor.getColumnIndex("id")),cursor.getString(cursor.getColumnIndex(COL_4)));

        }
        cursor.close();

        return map;

    }

    /**
     * Changes ANSWER_INDEX and ANSWER of the row whose QINDEX is col1, leaving QTYPE and id
     * unchanged.
     */
    public boolean updateAnswer(String col1,String col4,String col5) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_4, col4);
        values.put(COL_5, col5);
        // update returns the number of rows changed, so false means no row had that QINDEX and
        // nothing was inserted.
        int rows = db.update(TABLE_NAME, values, COL_2 + " =?",new String[]{col1});
        if(rows==0)

            return false;
        else
            return  true;
    }


    /**
     * True when a row with exactly this QINDEX exists, whatever its QTYPE; the unique constraint
     * keeps the count at 0 or 1.
     */
    public boolean checkExists(String qindex) {
        SQLiteDatabase db = this.getWritableDatabase();


        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME+" where "+COL_2+"=?", new String[]{String.valueOf(qindex)});
        int count = cursor.getCount();
        cursor.close();

        if (count> 0)

            return true;

        else
            return false;
    }


    /**
     * True when any option row of a multiple question is stored, "3a" to "3f" for "3".
     */
    public boolean checkMult(String qindex) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(true, TABLE_NAME, new String[]{COL_2}, COL_2 + " GLOB ?", new String[]{qindex + "[a-i]"}, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        if (count> 0)

            return true;

        else
            return false;
    }






    /**
     * Deletes every tbl_survey answer while keeping saved surveys in pr_survey_info.
     */
    public void clearDevice() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_NAME);
        // The next getWritableDatabase or getReadableDatabase call opens the database again after
        // this close.
        db.close();
        Log.d("data", "cleared");


    }






    /**
     * Returns an open cursor over every saved survey; callers read its size with getCount and must
     * close it.
     */
    public Cursor getRowCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM "+TABLE_SR, null);
        return res;
    }

    //delete based on id
    public Integer deleteRow(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows deleted, which is 0 when the id is absent and at most 1
        // because survey_id is the primary key.
        return db.delete(TABLE_SR, "survey_id = ? ", new String[]{id});
    }

    /**
     * Builds pr_survey_info with the onCreate layout plus magaalada, degmada and an untyped
     * device_ID column.
     */
    private void createSurveyInfoTable(){
        SQLiteDatabase db=getWritableDatabase();
        // Unlike onCreate, this statement has no IF NOT EXISTS, so it throws SQLiteException while
        // pr_survey_info exists.
        db.execSQL("CREATE TABLE " + TABLE_SR +
                "(survey_id INTEGER PRIMARY KEY AUTOINCREMENT,"  +
                "jinsi TEXT, dada TEXT, deegaan TEXT, magaalada TEXT, degmada TEXT,"

                +"q4_barakace TEXT, q4_qurbajoog TEXT, q4_naafo TEXT, q4_laxaqiray TEXT, q4_haween_maamusho TEXT, q4_waxkale TEXT, xaalad_guur TEXT,"

                +"ku_tiirsan TEXT, qasab_kagasaarid TEXT,"

                +"hanjabaad TEXT, rasmi_ah TEXT, rasmi_aan_ahayn TEXT, shahaado TEXT, akhris TEXT,"

                +"masuuliyada_guriga TEXT, masruuf TEXT, xaalad_shaqo TEXT, lacag_helid TEXT,"

                +"isha_lacagta TEXT, maamulida_lacagta TEXT, akoon_bangi TEXT, lacagta_talefanka TEXT,"

                +"q20_cunto TEXT, q20_aan_cunto_ahayn TEXT, q20_adeegyada_dadwaynaha TEXT, q20_waxbarasho TEXT,"
                + "q20_daawo TEXT, q20_gaadiidka TEXT, q20_baahiyaha_kale TEXT, q20_amniga TEXT, q20_adeegyada_kale TEXT,"

                +"shaqadii_ugu_horeysay TEXT, lahaansho_ganacsi TEXT,"
                +"lacag_dhigasho TEXT, balaarin_ganacsi TEXT, bixinta_daruuriyadka TEXT,"

                +"internet TEXT, taleefan TEXT, taleefan_casri TEXT, dhagaysi_raadiyo TEXT, daawasho_talefishan TEXT,"

                +"biyo TEXT, nooca_biyaha TEXT, biyo_nadiif_ah TEXT, helid_suuli TEXT, nooca_suuliga TEXT, amni_suuli TEXT,"

                +"wadooyin TEXT, dukaamo TEXT, gaadiid TEXT, nooca_gaadiidka TEXT, xarumo_caafimaad TEXT, taageero_umusha TEXT,"
                +"adeeg_waxbarasho TEXT, waxbarasho_caruur TEXT, waxbarasho_gabdho TEXT, waxbarasho_wiil TEXT,"

                +"dhibaato_abaar TEXT, qaxid_fatahaad TEXT, waayid_xoolo TEXT,"
                +"q51_geela TEXT, q51_ari TEXT, q51_lo TEXT, q51_dalag TEXT, q51_guryo TEXT, q51_gaadiid TEXT,"
                + "q51_midna TEXT,"

                +"noqosho TEXT, damacsanaan_noqosho TEXT, qasbid_nolosha TEXT, hooy TEXT, nooca_guriga TEXT, cunto_maalin_walba TEXT,"

                +"biyo_nadiif_ah_malin_walba TEXT, guur_18_kayar TEXT, dhibaato_jir_ahaned TEXT,"

                +"dhaawac_qoys TEXT, fursad_lamida_ragga TEXT, fursad_lamida_wiilka TEXT, xornimo_gooni_udegid TEXT, hoy_amni_ah TEXT,"

                +"amni_degankaga TEXT, ururada_haweenka TEXT, tabarucaad_fasalka TEXT,"

                +"tabarucaad_qoyska TEXT, tabarucaada_bulshada TEXT, faraxad TEXT,"

                +"kuugu_farxad_badna TEXT, isticmaalka_maclumadka TEXT, goaan_gaaris TEXT,"

                +"fursad_goaan_gaaris TEXT, hanweyni_goaan_gaaris TEXT,"+"device_ID )");
    }
    /**
     * Lists pr_survey_info column names in table order, with survey_id first. getDataForSync uses
     * this order, and so does the offset in addRecord.
     */
    public String[] getNames() {
        SQLiteDatabase mDataBase = this.getReadableDatabase();
        // Null columns select every column, so the cursor's column names match the table even when
        // it has no rows.
        Cursor dbCursor = mDataBase.query(TABLE_SR, null, null, null, null, null, null);
        String[] columnNames = dbCursor.getColumnNames();
        dbCursor.close();
        return columnNames;
    }

}
