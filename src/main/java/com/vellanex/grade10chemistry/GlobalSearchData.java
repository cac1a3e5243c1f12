/*
 * Flattens the app's nested content tree, held in static Global fields, into the shared
 * Global.GlobalSearchList of SearchBean entries. Each of the three builders first sets
 * Global.searchflag to mark which level it indexes, then fills the list only if the list is empty.
 * The list therefore works as a cache that callers must clear before indexing a different level.
 * getDataForGlobalSearch walks modules, chapters and their video, quiz, tutorial and flashcard
 * items; getDataForGlobalSearchchannel walks channels and their subjects;
 * getDataForGlobalSearchSubject walks the subjects of one channel. Every entry gets a title, an
 * image name, an '&'-joined id and an action string chosen by the tablet check.
 */
package com.vellanex.grade10chemistry;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * Instances keep only the context, the application object and the preference store; the content
 * being indexed and the resulting list live in static Global fields, so two instances fill the
 * same list.
 */
public class GlobalSearchData {
    Context mContext;
    /**
     * Cast from the application context; it supplies the module count, the subject key and the
     * tablet check. The cast throws ClassCastException if the running Application is some other
     * class.
     */
    private GlobalApplicationClass gas;
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Read once in the constructor, and an empty string when "user_key" is absent. It forms part
     * of each per-module chapter-count key, so a user change only takes effect in a new instance.
     */
    private String userKey;

    /**
     * Must be called with a context whose application is GlobalApplicationClass, because the cast
     * below runs before any preference access.
     */
    public GlobalSearchData(Context ctx) {
        mContext = ctx;
        gas=(GlobalApplicationClass)mContext.getApplicationContext();
        // The store is named after the package, so every instance in this app reads the same file,
        // e.g. "sharedPreferences_com.vellanex.grade10chemistry".
        sharedPreferences = new SecurePreferences(mContext,"sharedPreferences_" + mContext.getPackageName());
        editor = sharedPreferences.edit();
        userKey = sharedPreferences.getString("user_key","");
    }

    /**
     * Builds the module-level index in depth-first order: a module entry, then each of its
     * chapters followed by that chapter's videos, quizzes, tutorials and flashcards. Any exception
     * ends the build without being reported, and entries added before the exception stay in the
     * list. A maintainer can therefore see a partly filled list when gas.getTotalModule() is
     * larger than the content lists.
     */
    public void getDataForGlobalSearch() {
        try
        {

            Log.d("SearchListTotalModule()","SearchListTotalModule()"+gas.getTotalModule());
            // Set even when the list is already filled and nothing else happens, so the flag can
            // name a level that does not match the list contents.
            Global.searchflag=3;


            // Acts as a cache check: a non-empty list, including one left by the channel or
            // subject builder, is left as it is.
            if (Global.GlobalSearchList.size() <= 0) {
               Log.d("inar SearchListTotalModule()","inar SearchListTotalModule()"+gas.getTotalModule());
                // With two or more modules the full module/chapter tree is indexed. With zero or
                // one, the else branch treats the chapters of the first module as the top level.
                if(Global.winobj.appobj.size()>1) {

                        // Module numbers run from 1, so each access uses i - 1; the bound comes
                        // from the application object, not from appobj.size(), and a larger count
                        // throws on get.
                        for (int i = 1; i <= gas.getTotalModule(); i++) {

                            SearchBean sb = new SearchBean();
                            sb.setTitle(Global.winobj.appobj.get(i - 1).getApptitle());
                            sb.setImage(Global.winobj.appobj.get(i - 1).getAppimagename());
                            // A module id is just its 1-based number, e.g. "2" for the second
                            // module; chapter and item ids extend it with '&'.
                            sb.setId(String.valueOf(i));
                            // Tablets get the unsuffixed action string and other devices the
                            // "_slab" one; every entry below repeats this choice for its own
                            // screen.
                            if (gas.isTablet())
                            sb.setTargetIntent("com.vellanex.grade10chemistry.halfCircleOuterActivityfirst");
                            else
                                sb.setTargetIntent("com.vellanex.grade10chemistry.halfCircleOuterActivityfirst_slab");
                            Global.GlobalSearchList.add(sb);

                            // Diagnostic only; the loop below reads its own count under a
                            // different key and default.
                            Log.d("submodulelength", "submodulelength" + sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + i + "_" + userKey + "_", 0));


                                // The chapter count comes from preferences under
                                // "totalsubmodule_<subjectkey>_<i>_<userKey>_" and is re-read on
                                // each pass; with no stored value it defaults to 1, so each module
                                // still lists its first chapter.
                                for (int j = 1; j <= sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + i + "_" + userKey + "_", 1); j++) {
                                    SearchBean sb1 = new SearchBean();
                                    sb1.setTitle(Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getSubtitle());
                                    sb1.setImage(Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getSubimageview());
                                    // Chapter id joins module and chapter numbers, e.g. module 2,
                                    // chapter 3 gives "2&3".
                                    sb1.setId(String.valueOf(i) + "&" + String.valueOf(j));
                                    if (gas.isTablet())
                                    sb1.setTargetIntent("com.vellanex.grade10chemistry.halfCircleOuterActivity");
                                    else
                                        sb1.setTargetIntent("com.vellanex.grade10chemistry.halfCircleOuterActivity_slab");
                                    Global.GlobalSearchList.add(sb1);

                                    // Item lists are added only when the chapter's matching
                                    // boolean is set; a list that holds items while its flag is
                                    // false contributes nothing.
                                    if (Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).isVideobool()){
                                        int videosiz = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getVideolist().size();
                                        for (int k = 0; k < videosiz; k++)
                                        {
                                            int orderno = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getVideolist().get(k).getOrderno();
                                            int taskid = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getVideolist().get(k).getTaskid();
                                            // For example, streaming "x_sd.mp4" and hd "x_hd.mp4"
                                            // give the hd link, because streaming fails the "hd"
                                            // test and hd passes it.
                                            String link ;

                                            // first video url containing "hd" wins, otherwise the sd one
                                            if(Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getStreamingvideo().contains("hd"))
                                            {
                                                link = Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getStreamingvideo();

                                            }
                                            else if(Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getHdvideo().contains("hd"))
                                            {
                                                link = Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getHdvideo();
                                            }
                                            else if(Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getSdvideo().contains("hd"))
                                            {
                                                link = Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getSdvideo();
                                            }
                                            else if(Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getMobilevideo().contains("hd"))
                                            {
                                                link = Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getMobilevideo();
                                            }
                                            else if(Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getHttpvideo().contains("hd"))
                                            {
                                                link = Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getHttpvideo();
                                            }
                                            else
                                            {
                                                // Reached when none of the five URLs contains "hd";
                                                // the sd URL is stored even if it is empty.
                                                link = Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getVideolist().get(k).getSdvideo();
                                            }
                                            SearchBean sb2 = new SearchBean();
                                            sb2.setTitle(Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getSubtitle());
                                            sb2.setImage("video");
                                            if (gas.isTablet())
                                            sb2.setTargetIntent("com.vellanex.grade10chemistry.videoViewActivity");
                                            else
                                                sb2.setTargetIntent("com.vellanex.grade10chemistry.videoViewActivity_slab");
                                            // Video id has five parts: module, chapter, orderno,
                                            // taskid and the chosen URL, e.g. "2&3&5&40&" followed
                                            // by the link.
                                            sb2.setId(String.valueOf(i) + "&" + String.valueOf(j) + "&" + String.valueOf(orderno) + "&" + String.valueOf(taskid)+"&"+link);
                                            Global.GlobalSearchList.add(sb2);
                                        }

                                    }
                                    // Quiz items use the same five-part id as videos, with the
                                    // quiz HTML in place of the URL.
                                    if (Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).isQuizbool()){


                                        int quizsiz = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getQuizlist().size();

                                        for (int k = 0; k < quizsiz; k++)
                                        {
                                            int orderno = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getQuizlist().get(k).getOrderno();
                                            int taskid = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getQuizlist().get(k).getTaskid();
                                            // The HTML view is stored as the last id segment, so
                                            // anything splitting the id on '&' should take the
                                            // rest of the string for this part.
                                            String markup = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getQuizlist().get(k).getQuizhtmlview();
                                            SearchBean sb2 = new SearchBean();
                                            sb2.setTitle(Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getSubtitle());
                                            sb2.setImage("quiz");
                                            if (gas.isTablet())
                                            sb2.setTargetIntent("com.vellanex.grade10chemistry.newQuiz");
                                            else
                                                sb2.setTargetIntent("com.vellanex.grade10chemistry.newQuiz_slab");
                                            sb2.setId(String.valueOf(i) + "&" + String.valueOf(j) + "&" + String.valueOf(orderno) + "&" + String.valueOf(taskid) + "&" + markup);
                                            Global.GlobalSearchList.add(sb2);
                                        }

                                    }

                                    // Tutorials follow the quiz pattern, with the tutorial HTML as
                                    // the last id segment and "tutorial" as the image name.
                                    if (Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).isTutorialbool()) {
                                        int tutorialsiz = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getTutoriallist().size();

                                        for (int k = 0; k < tutorialsiz; k++)
                                        {
                                            int orderno = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getTutoriallist().get(k).getOrderno();
                                            int taskid = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getTutoriallist().get(k).getTaskid();
                                            String markup = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getTutoriallist().get(k).getTutorialhtmlview();
                                            SearchBean sb2 = new SearchBean();
                                            sb2.setTitle(Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getSubtitle());
                                            sb2.setImage("tutorial");
                                            if (gas.isTablet())
                                            sb2.setTargetIntent("com.vellanex.grade10chemistry.tutorialActivity");
                                            else
                                                sb2.setTargetIntent("com.vellanex.grade10chemistry.tutorialActivity_slab");
                                            sb2.setId(String.valueOf(i) + "&" + String.valueOf(j) + "&" + String.valueOf(orderno) + "&" + String.valueOf(taskid) + "&" + markup);
                                            Global.GlobalSearchList.add(sb2);

                                        }

                                    }
                                    // Flashcards follow the same pattern, with the flashcard HTML
                                    // last and "flashcard" as the image name.
                                    if (Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).isCardbool()){
                                        int flashcardsiz = Global.winobj.appobj.get(i-1).getChapterlist().get(j-1).getFlashcardlist().size();

                                        for (int k = 0; k < flashcardsiz; k++)
                                        {
                                            int orderno = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getFlashcardlist().get(k).getOrderno();
                                            int taskid = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getFlashcardlist().get(k).getTaskid();
                                            String markup = Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getFlashcardlist().get(k).getFlashcardhtmlview();
                                            SearchBean sb2 = new SearchBean();
                                            sb2.setTitle(Global.winobj.appobj.get(i - 1).getChapterlist().get(j - 1).getSubtitle());
                                            sb2.setImage("flashcard");
                                            if (gas.isTablet())
                                            sb2.setTargetIntent("com.vellanex.grade10chemistry.flashcard");
                                            else
                                                sb2.setTargetIntent("com.vellanex.grade10chemistry.flashcard_slab");
                                            sb2.setId(String.valueOf(i) + "&" + String.valueOf(j) + "&" + String.valueOf(orderno) + "&" + String.valueOf(taskid) + "&" + markup);
                                            Global.GlobalSearchList.add(sb2);

                                        }



                                    }

                                }

                        }

                }
                else
                {

                    // Here gas.getTotalModule() counts chapters of appobj.get(0), and each chapter
                    // becomes a top-level entry that opens the chapter screen rather than the
                    // module screen.
                    for (int i = 1; i <= gas.getTotalModule(); i++) {

                        SearchBean sb = new SearchBean();
                        sb.setTitle(Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getSubtitle());
                        sb.setImage(Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getSubimageview());
                        // Single-module ids have no module part, so "3" is the third chapter, one
                        // level shorter than the ids built in the branch above.
                        sb.setId(String.valueOf(i));
                        if (gas.isTablet())
                        sb.setTargetIntent("com.vellanex.grade10chemistry.halfCircleOuterActivity");
                        else
                            sb.setTargetIntent("com.vellanex.grade10chemistry.halfCircleOuterActivity_slab");
                        Global.GlobalSearchList.add(sb);

                        // Diagnostic only; this branch does not read a chapter count from
                        // preferences.
                        Log.d("submodulelength", "submodulelength" + sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + i + "_" + userKey + "_", 0));

                            // No chapter loop here: the item lists of chapter i are read directly,
                            // in the same video, quiz, tutorial, flashcard order.
                            if (Global.winobj.appobj.get(0).getChapterlist().get(i - 1).isVideobool()){
                                int videosiz = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getVideolist().size();

                                for (int k = 0; k < videosiz; k++)
                                {
                                    int orderno = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getVideolist().get(k).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getVideolist().get(k).getTaskid();
                                    String link ;

                                    if(Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getStreamingvideo().contains("hd"))
                                    {
                                        link = Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getStreamingvideo();

                                    }
                                    else if(Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getHdvideo().contains("hd"))
                                    {
                                        link = Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getHdvideo();
                                    }
                                    else if(Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getSdvideo().contains("hd"))
                                    {
                                        link = Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getSdvideo();
                                    }
                                    else if(Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getMobilevideo().contains("hd"))
                                    {
                                        link = Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getMobilevideo();
                                    }
                                    else if(Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getHttpvideo().contains("hd"))
                                    {
                                        link = Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getHttpvideo();
                                    }
                                    else
                                    {
                                        link = Global.winobj.appobj.get(0).getChapterlist().get(i-1).getVideolist().get(k).getSdvideo();
                                    }
                                    SearchBean sb2 = new SearchBean();
                                    sb2.setTitle(Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getSubtitle());
                                    sb2.setImage("video");
                                    if (gas.isTablet())
                                    sb2.setTargetIntent("com.vellanex.grade10chemistry.videoViewActivity");
                                    else
                                        sb2.setTargetIntent("com.vellanex.grade10chemistry.videoViewActivity_slab");
                                    // Video id has four parts, chapter, orderno, taskid and link,
                                    // e.g. chapter 3 gives "3&5&40&" plus the URL; its readers
                                    // must know which branch built it.
                                    sb2.setId(String.valueOf(i)+"&"+String.valueOf(orderno)+"&"+String.valueOf(taskid)+"&"+link);
                                    Global.GlobalSearchList.add(sb2);
                                }

                            }

                           if (Global.winobj.appobj.get(0).getChapterlist().get(i - 1).isQuizbool()) {
                               int quizsiz = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getQuizlist().size();

                               for (int k = 0; k < quizsiz; k++)
                               {
                                   int orderno = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getQuizlist().get(k).getOrderno();
                                   int taskid = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getQuizlist().get(k).getTaskid();
                                   String markup = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getQuizlist().get(k).getQuizhtmlview();
                                   SearchBean sb2 = new SearchBean();
                                   sb2.setTitle(Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getSubtitle());
                                   sb2.setImage("quiz");
                                   if (gas.isTablet())
                                   sb2.setTargetIntent("com.vellanex.grade10chemistry.newQuiz");
                                   else
                                       sb2.setTargetIntent("com.vellanex.grade10chemistry.newQuiz_slab");
                                   // Quiz id has the same four-part shape as the video id, with
                                   // the quiz HTML last.
                                   sb2.setId(String.valueOf(i) + "&" + String.valueOf(orderno) + "&" + String.valueOf(taskid) + "&" + markup);
                                   Global.GlobalSearchList.add(sb2);
                               }



                           }

                            if (Global.winobj.appobj.get(0).getChapterlist().get(i - 1).isTutorialbool()) {
                                int tutorialsiz = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getTutoriallist().size();

                                for (int k = 0; k < tutorialsiz; k++)
                                {
                                    int orderno = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getTutoriallist().get(k).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getTutoriallist().get(k).getTaskid();
                                    String markup = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getTutoriallist().get(k).getTutorialhtmlview();
                                    SearchBean sb2 = new SearchBean();
                                    sb2.setTitle(Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getSubtitle());
                                    sb2.setImage("tutorial");
                                    if (gas.isTablet())
                                    sb2.setTargetIntent("com.vellanex.grade10chemistry.tutorialActivity");
                                    else
                                        sb2.setTargetIntent("com.vellanex.grade10chemistry.tutorialActivity_slab");
                                    // Tutorial id, four parts with the tutorial HTML last.
                                    sb2.setId(String.valueOf(i) + "&" + String.valueOf(orderno) + "&" + String.valueOf(taskid) + "&" + markup);
                                    Global.GlobalSearchList.add(sb2);

                                }

                            }
                            if (Global.winobj.appobj.get(0).getChapterlist().get(i-1).isCardbool()){
                                int flashcardsiz = Global.winobj.appobj.get(0).getChapterlist().get(i-1).getFlashcardlist().size();

                                for (int k = 0; k < flashcardsiz; k++)
                                {
                                    int orderno = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getFlashcardlist().get(k).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getFlashcardlist().get(k).getTaskid();
                                    String markup = Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getFlashcardlist().get(k).getFlashcardhtmlview();
                                    SearchBean sb2 = new SearchBean();
                                    sb2.setTitle(Global.winobj.appobj.get(0).getChapterlist().get(i - 1).getSubtitle());
                                    sb2.setImage("flashcard");
                                    if (gas.isTablet())
                                    sb2.setTargetIntent("com.vellanex.grade10chemistry.flashcard");
                                    else
                                        sb2.setTargetIntent("com.vellanex.grade10chemistry.flashcard_slab");
                                    // Flashcard id, four parts with the flashcard HTML last.
                                    sb2.setId(String.valueOf(i) + "&" + String.valueOf(orderno) + "&" + String.valueOf(taskid) + "&" + markup);
                                    Global.GlobalSearchList.add(sb2);

                                }



                            }

                    }

                }
            }
            }

        catch(Exception e){

        }
    }


    /**
     * Indexes every channel under the root selected by Global.rootid, each followed by its
     * subjects. Unlike the module builder, ids here start from 0. Any exception ends the build
     * silently, keeping the entries already added.
     */
    void getDataForGlobalSearchchannel() {
        try
        {
            // Marks the channel level even when the cached list is left as it is.
            Global.searchflag=1;
            // As in the other builders, the list is filled only when empty, so the caller must
            // clear it before switching from the module or subject index.
            if (Global.GlobalSearchList.size() <= 0) {

                    Log.d("channela size", "channelsize" + Global.rootarray.get(Global.rootid).getRootchannelBeans().size());
                    // Global.rootid must be a valid index into Global.rootarray; otherwise get
                    // throws and the list stays empty.
                    for (int i = 0; i < Global.rootarray.get(Global.rootid).getRootchannelBeans().size(); i++) {
                        SearchBean sb = new SearchBean();
                        sb.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
                        sb.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelimage());
                        // Channel id is the 0-based channel position, e.g. "0" for the first
                        // channel.
                        sb.setId(String.valueOf(i));
                        if (gas.isTablet())
                        sb.setTargetIntent("com.vellanex.grade10chemistry.goSalesTrainActivity");
                        else
                            sb.setTargetIntent("com.vellanex.grade10chemistry.goSalesTrainActivity_slab");
                        Global.GlobalSearchList.add(sb);
                        // Subject entries follow their channel directly, so the list reads
                        // channel, its subjects, then the next channel.
                        for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().size(); j++)
                        {
                            SearchBean sb1 = new SearchBean();
                            sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getSubjectname());
                            sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getImagename());
                            // Subject id joins 0-based channel and subject positions, e.g. second
                            // subject of first channel is "0&1".
                            sb1.setId(String.valueOf(i) + "&" + String.valueOf(j));
                            // Subjects open the module screen, tablet or "_slab" as usual.
                            if (gas.isTablet())
                            sb1.setTargetIntent("com.vellanex.grade10chemistry.module");
                            else
                                sb1.setTargetIntent("com.vellanex.grade10chemistry.module_slab");
                            Global.GlobalSearchList.add(sb1);

                        }

                    }

                }




        }catch (Exception e){

        }
    }


    /**
     * Indexes only the subjects of the channel chosen by Global.rootid and Global.channelid; both
     * must be valid, or the call ends silently with nothing added.
     */
    void getDataForGlobalSearchSubject() {
        try{
            // Marks the subject level even when the cached list is left as it is.
            Global.searchflag=2;
            if (Global.GlobalSearchList.size() <= 0) {

                    // The subject list is looked up again on each pass, so a list that changes
                    // during the loop changes the bound.
                    for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size(); j++)
                    {
                        SearchBean sb = new SearchBean();
                        Log.d("loop","loop"+Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
                        sb.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
                        sb.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getImagename());
                        // Subject id is the 0-based position alone, e.g. "2" for the third
                        // subject; it has no channel part, unlike the "i&j" ids built by the
                        // channel builder.
                        sb.setId(String.valueOf(j));
                        if (gas.isTablet())
                        sb.setTargetIntent("com.vellanex.grade10chemistry.module");
                        else
                            sb.setTargetIntent("com.vellanex.grade10chemistry.module_slab");
                        Global.GlobalSearchList.add(sb);

                    }


                    // Logs how many entries the subject loop added, since the list was empty at
                    // the start.
                    Log.d("list size", "list size" + Global.GlobalSearchList.size());

                }


        }catch (Exception e){

        }
    }

}
