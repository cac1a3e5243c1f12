/*
 * Shows a list of GridBean items as grid tiles, each with a bitmap, a title in a font loaded from
 * assets and a green tick, and turns a tap on a tile into a move to a learning screen, a sign-in
 * prompt or a purchase screen. getView inflates a row or reuses one, keeps its views in a GridData
 * holder, sets the row id to the item position and fills the views from the item. The click
 * handler reads that id back to find the tile's name in gas.getImagename(), which picks Video,
 * Quiz, Tutorial or FlashCard, and gas.isTablet() picks the plain action or the "_slab" action.
 * Before a screen opens, the handler checks Global.serversideornot, the network status, the size
 * of Global.winobj.appobj, guest login, the module and sub-circle tag ids, the per-subject "Inapp"
 * flag and Global.mainsubject. State is shared with other classes through SecurePreferences keys,
 * the application object and static fields of Global and HalfCircleOuterActivity.
 */
package com.vellanex.grade10chemistry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * Array adapter whose rows also carry the app's access rules, so changing who may open which
 * content means editing the nested branches in the click listener below, not the data.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean>{
	/**
	 * The caller's list, which is also the list handed to super, so getView always reads the same
	 * items the adapter counts.
	 */
	ArrayList<GridBean> data;
	/**
	 * Layout inflated for each new row; it must contain views with the ids grid_imageId,
	 * grid_textId and green_tick_image, or the holder fields stay null and the first bind throws.
	 */
	int layoutResourceId;
	/**
	 * Must be an Activity, not just any Context, because getView takes its inflater from it and
	 * the click handler casts it to start activities for a result.
	 */
	private Context context;
	/**
	 * Encrypted preference store opened under the name "sharedPreferences_" plus the package name;
	 * other code that opens the same name sees the same GuestLogin, user_key, GooglePlusLogin and
	 * "Inapp" keys this class reads and writes.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is created in the constructor and reused for every write; each group of puts is
	 * followed by commit(), which writes to disk before returning, so the next read on the same
	 * click already sees the new value.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Application-wide state object that carries values across screens: network status, the
	 * clicked tile id, module and sub-circle tag ids, tile names, the tablet flag and the subject
	 * key.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Holds the dialog shown most recently; each click that prompts for sign-in replaces it, and a
	 * Cancel listener always cancels whatever this field holds when it runs.
	 */
	AlertDialog signInDialog;

	
	/**
	 * Needs a context whose application object is a GlobalApplicationClass; any other application
	 * class makes the cast below throw ClassCastException while the adapter is being built.
	 */
	public CustomGridAdapter(Context context, int layoutResourceId,
			ArrayList<GridBean> data) {
		// The same list is given to the superclass and kept in data, so getCount and getView work
		// on one list; changes the caller makes to it appear after notifyDataSetChanged.
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		gas=(GlobalApplicationClass) this.context.getApplicationContext();
		// The preferences are opened once per adapter, not per row or per click, so every click in
		// this adapter shares one store and one editor.
		sharedPreferences=new SecurePreferences(this.context, "sharedPreferences_"+context.getPackageName());
		editor=sharedPreferences.edit();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		GridData holder = null;
		// Inflation, the typeface load and the click listener happen only on this path, so each
		// row view gets exactly one listener for its whole life, even when it is later reused for
		// other positions.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// Passing the parent with attachToRoot false lets the layout parameters in the row
			// layout apply without adding the row to the grid, which the grid does itself.
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new GridData();
			holder.imageItem = row
					.findViewById(R.id.grid_imageId);
			holder.txtTitle = row.findViewById(R.id.grid_textId);
			holder.green_tick_image=row.findViewById(R.id.green_tick_image);
			
			// The font is read from assets each time a row is inflated; reused rows keep the
			// typeface already set on their title view.
			holder.txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forumregular.ttf"));
			// Storing the holder as the tag lets the reuse path at the else branch get the three
			// views back without calling findViewById again.
			row.setTag(holder);
			

			// The listener does not capture position, because the same row can later show a
			// different item; it reads v.getId() at click time, which getView resets on every
			// bind.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// Before any access check, a true "InappDoneornot" flag marks the current
					// subject as bought by writing "Inapp" plus the subject key; if
					// getSubjectkey() returns 7 the key written is "Inapp7", and the later checks
					// on that key then pass.
					if(sharedPreferences.getBoolean("InappDoneornot", false)){
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}
					// When this static flag is false, the handler goes straight to the branch near
					// the end that opens the tile with no network, login or purchase check.
					if(Global.serversideornot){
						/******** Update the connection status *************/
						new NetworkStatus().getConnectivityStatusString(context);

						// Any status other than this exact text, compared ignoring case, counts as
						// connected; only a match shows the network error toast at the end of this
						// branch.
						if (!gas.getNetworkStatus().equalsIgnoreCase(
								"Not connected to Internet")) {
							
							// Stores the tile position plus one, so the first tile (id 0) is
							// stored as 1 and the fourth (id 3) as 4; the screens opened next read
							// it from gas.
							gas.setClickInnerCircleTagId(v.getId()+1);
							Log.d("id","id"+v.getId());
							
						// More than one entry in appobj selects the multi-app rules below; a size
						// of 0 or 1 takes the single-app rules in the else branch further down.
						if(Global.winobj.appobj.size() >1){
		 					// Guest users in multi-app mode may open content only while the module
		 					// tag id is 0; any other module goes straight to the sign-in prompt.
		 					if(sharedPreferences.getBoolean("GuestLogin", false) == true){
		 						
		 						 if(gas.getTagIdModule() == 0){
		 							 
		 							// Sub-circle tag ids 0, 1 and 2 open freely for a guest in
		 							// module 0; 3 or higher shows the sign-in prompt instead, and
		 							// a purchase never unlocks them for a guest.
		 							if(gas.getClickSubInnerCircleTagId() < 3){
		 								
		 								if(gas.isTablet() == true){
		 									
		 							     // The tile's name is looked up by the row id, so
		 							     // gas.getImagename() must have an entry for every
		 							     // position in data; names are compared ignoring case, and
		 							     // a name that matches none of the four opens nothing
		 							     // while the outer activity is still finished.
		 							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		        		  
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	// Global.type is set to "tutorial" before the tutorial
		                                 	// screen starts so that screen can read which kind of
		                                 	// content it is showing.
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
		                                     
		                                 }
		 									
		 								}else{  // if it is a smart phone
		 									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
			        		  
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
		                                     
		                                 }
		 								}
		 		  		     			// Finishes the half-circle screen through its static
		 		  		     			// reference once the new screen has been started, so Back
		 		  		     			// from the content does not return to it.
		 		  		     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
		 		  		     			
		 							}else{
		 								
		 								// The dialog is kept in the field signInDialog so the Cancel
		 								// listener can refer to it. An anonymous listener cannot
		 								// refer to the result of the builder chain it is part of.
		 								signInDialog = new AlertDialog.Builder(context)
										.setMessage("You need to login for further access!")
										.setCancelable(false)
										.setPositiveButton("Sign In",
												new DialogInterface.OnClickListener() {
													// Sign In logs the guest out before opening the
													// account screen: the guest and Google Plus flags
													// are cleared and user_key is emptied, all in one
													// commit.
													public void onClick(DialogInterface dialog,
															int id) {
														
														editor.putBoolean("GuestLogin", false);//Make guest user deactivated
														editor.putString("user_key","");//Make guest user not logged in
														editor.putBoolean("GooglePlusLogin", false);//Make Google plus user deactivated
														editor.commit();
														
														// Sets the shared state-manage value and Global.flag
														// to 1 before the sign-in screen starts, so that
														// screen can read them when it opens.
														gas.setStatemanage(1);
														
														Global.flag = 1;
														
														// The tablet flag chooses between the two sign-in
														// actions, the same way it chooses between content
														// actions elsewhere in this handler.
														if(gas.isTablet()==true){
														     
															 context.startActivity(new Intent("com.vellanex.grade10chemistry.createAccountAndSignInActivity"));
														}else{
															context.startActivity(new Intent("com.vellanex.grade10chemistry.createAccountAndSignInActivity_slab"));
															
														}
														
										     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
														
													}
												})
										.setNegativeButton("Cancel",
												new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,
															int which) {
														// Cancel closes the dialog through the field, since
														// the builder chain's result is not yet assigned
														// when this listener is created.
														signInDialog.cancel();
													}
												}).show();
		 								
		 								
		 							}
		 							 
		 						 }else{
		 							 
		 							// A guest in any module other than 0 is always prompted,
		 							// whatever the sub-circle tag id; the dialog and its buttons
		 							// do the same as in the module-0 branch.
		 							signInDialog = new AlertDialog.Builder(context)
									.setMessage("You need to login for further access!")
									.setCancelable(false)
									.setPositiveButton("Sign In",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
														int id) {
													
													editor.putBoolean("GuestLogin", false);//Make guest user deactivated
													editor.putString("user_key","");//Make guest user not logged in
													editor.putBoolean("GooglePlusLogin", false);//Make Google plus user deactivated
													editor.commit();
													
													gas.setStatemanage(1);
													
													Global.flag = 1;
													
													if(gas.isTablet()==true){
													     
														 context.startActivity(new Intent("com.vellanex.grade10chemistry.createAccountAndSignInActivity"));
													}else{
														context.startActivity(new Intent("com.vellanex.grade10chemistry.createAccountAndSignInActivity_slab"));
														
													}
													
									     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
													
												}
											})
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
														int which) {
													signInDialog.cancel();
												}
											}).show();
		 							 
		 						 }
		 						
		 						
		 					}else{    //if it is not a guest user
		 						
		 						// Signed-in users in multi-app mode get the free sub-circle range
		 						// (ids 0 to 2) in modules 0 and 1; module 2 and above skip this
		 						// and always need a purchase or the main subject.
		 						if(gas.getTagIdModule() < 2){
		 							
		 							// In modules 0 or 1, sub-circle ids 0, 1 and 2 open for any
		 							// signed-in user, bought or not; from 3 up the purchase checks
		 							// below apply.
		 							if(gas.getClickSubInnerCircleTagId() < 3){
		 								
		 								if(gas.isTablet() == true){
		 									
		 							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		        		  
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
		                                     
		                                 }
		 									
		 								}else{  // if it is a smart phone
		 									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
			        		  
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
		                                     
		                                 }
		 								}
		 		  		     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
		 		  		     			
		 							}else{
		 								
		 								// Reads the per-subject purchase flag, which is true after
		 								// a purchase or after the InappDoneornot copy at the top
		 								// of the handler; without it the user falls through to the
		 								// main-subject check.
		 								if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) == true){
		 									
		 									if(gas.isTablet() == true){
			 									
			 							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
			        		  
			                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
			                                     
			                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
			                                 	
			                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
			                                     
			                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
			                                 	Global.type="tutorial";
			                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
			                                     
			                                 }
			                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
			                                 	
			                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
			                                     
			                                 }
			 									
			 								}else{  // if it is a smart phone
			 									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
				        		  
			                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
			                                     
			                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
			                                 	
			                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
			                                     
			                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
			                                 	Global.type="tutorial";
			                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
			                                     
			                                 }
			                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
			                                 	
			                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
			                                     
			                                 }
			 								}
			 		  		     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
		 									
		 									
		 								}else{
		 									
		 									// A true Global.mainsubject unlocks the tile without a
		 									// purchase, the same as an owned "Inapp" flag.
		 									if(Global.mainsubject == true){
		 										
			 									
			 								    if(gas.isTablet() == true){
				 									
				 							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
				        		  
				                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
				                                     
				                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
				                                 	
				                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
				                                     
				                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
				                                 	Global.type="tutorial";
				                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
				                                     
				                                 }
				                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
				                                 	
				                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
				                                     
				                                 }
				 									
				 								}else{  // if it is a smart phone
				 									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
					        		  
				                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
				                                     
				                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
				                                 	
				                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
				                                     
				                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
				                                 	Global.type="tutorial";
				                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
				                                     
				                                 }
				                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
				                                 	
				                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
				                                     
				                                 }
				 								}
				 		  		     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
			 									
		 									}else{
		 										
		 										// Neither bought nor main subject: a purchase screen
		 										// is started for a result with request code 1, and
		 										// the adapter does not finish the outer activity
		 										// here, so the hosting Activity's onActivityResult
		 										// sees the result.
		 										if(Global.market.equalsIgnoreCase("kindle")){
		 											
		 											  ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class),1);
		 							        		
		 			 							}else{
		 			 								
		 			 								((Activity) context).startActivityForResult(new Intent("com.vellanex.grade10chemistry.MasterInAppClass"),1);
		 			 							}
		 										
		 									}
		 			 						
		 								}
		 								
		 							}
		 							 
		 						 }else{
		 							 
		 							// Modules 2 and above have no free range: for example module 3
		 							// with sub-circle id 0 still needs the "Inapp" flag or the
		 							// main subject.
		 							if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) == true){
										
										if(gas.isTablet() == true){
		 									
		 							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		        		  
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
		                                     
		                                 }
		 									
		 								}else{  // if it is a smart phone
		 									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
			        		  
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
		                                     
		                                 }
		 								}
		 		  		     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
										
									}else{
										
										// Same main-subject exemption as in the lower modules,
										// used here after the purchase flag turns out false.
										if(Global.mainsubject == true){
				 							 
				 								    if(gas.isTablet() == true){
					 									
					 							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
					        		  
					                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
					                                     
					                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
					                                 	
					                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
					                                     
					                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
					                                 	Global.type="tutorial";
					                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
					                                     
					                                 }
					                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
					                                 	
					                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
					                                     
					                                 }
					 									
					 								}else{  // if it is a smart phone
					 									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
						        		  
					                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
					                                     
					                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
					                                 	
					                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
					                                     
					                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
					                                 	Global.type="tutorial";
					                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
					                                     
					                                 }
					                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
					                                 	
					                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
					                                     
					                                 }
					 								}
					 		  		     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
				 								 
										}else{
											
											// Market "kindle", compared ignoring case, opens
											// InAppActivity by class; any other market opens the
											// MasterInAppClass action, in both cases with request
											// code 1.
											if(Global.market.equalsIgnoreCase("kindle")){
					 							 
					 							  ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class),1);
					 							  
					 							 
					 						 }else{
					 							((Activity) context).startActivityForResult(new Intent("com.vellanex.grade10chemistry.MasterInAppClass"),1);
					 						 }
											
										}
									}
		 							 
		 						 }
		 						
		 					}
		 					
		 					
		 				}else{    // only one app
		 					
		 					// Single-app mode ignores the module tag id and uses only the
		 					// sub-circle tag id to gate content.
		 					if(sharedPreferences.getBoolean("GuestLogin", false) == true){
		 						
		 						// A guest with a single app may open only sub-circle id exactly 1;
		 						// ids 0, 2 and higher all show the sign-in prompt.
		 						if(gas.getClickSubInnerCircleTagId() == 1){
		 							
		 							if(gas.isTablet() == true){
		 								
		 							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		 							    	 
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
		                                     
		                                 }
		 								
		 							}else{  // if it is a smart phone
		 								if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		 									
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
		                                     
		                                 }
		 							}
		 		  		     		HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
		 		  		     		
		 						}else{
		 							
		 							// Same sign-in prompt as in multi-app mode: Sign In clears the
		 							// guest session and opens the account screen, Cancel closes
		 							// the dialog.
		 							signInDialog = new AlertDialog.Builder(context)
									.setMessage("You need to login for further access!")
									.setCancelable(false)
									.setPositiveButton("Sign In",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
														int id) {
													
													editor.putBoolean("GuestLogin", false);//Make guest user deactivated
													editor.putString("user_key","");//Make guest user not logged in
													editor.putBoolean("GooglePlusLogin", false);//Make Google plus user deactivated
													editor.commit();
													
													gas.setStatemanage(1);
													
													Global.flag = 1;
													
													if(gas.isTablet()==true){
													     
														 context.startActivity(new Intent("com.vellanex.grade10chemistry.createAccountAndSignInActivity"));
													}else{
														context.startActivity(new Intent("com.vellanex.grade10chemistry.createAccountAndSignInActivity_slab"));
														
													}
													
									     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
													
												}
											})
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
														int which) {
													signInDialog.cancel();
												}
											}).show();
		 							
		 						}
		 						
		 					}else{    //if it is not a guest user
		 						
		 						// Signed-in single-app users get ids 0, 1 and 2 free, like modules
		 						// 0 and 1 in multi-app mode.
		 						if(gas.getClickSubInnerCircleTagId() < 3){
		 							
		 							if(gas.isTablet() == true){
		 								
		 							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		 							    	 
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
		                                     
		                                 }
		 								
		 							}else{  // if it is a smart phone
		 								if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		 									
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
		                                     
		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                                 	Global.type="tutorial";
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
		                                     
		                                 }
		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                                 	
		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
		                                     
		                                 }
		 							}
		 		  		     		HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
		 		  		     		
		 						}else{
		 							
		 							// From sub-circle id 3 up, single-app users need the subject's
		 							// purchase flag; with it the tile opens and the outer screen
		 							// finishes.
		 							if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) == true){
		 								
		 								if(gas.isTablet() == true){
		 									
		 								     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		 								    	 
		 	                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
		 	                                     
		 	                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		 	                                 	
		 	                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
		 	                                     
		 	                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		 	                                 	Global.type="tutorial";
		 	                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
		 	                                     
		 	                                 }
		 	                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		 	                                 	
		 	                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
		 	                                     
		 	                                 }
		 									
		 								}else{  // if it is a smart phone
		 									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		 										
		 	                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
		 	                                     
		 	                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		 	                                 	
		 	                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
		 	                                     
		 	                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		 	                                 	Global.type="tutorial";
		 	                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
		 	                                     
		 	                                 }
		 	                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		 	                                 	
		 	                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
		 	                                     
		 	                                 }
		 								}
		 			  		     		HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
		 								
		 							}else{
		 								
		 								// Without a purchase the main subject still opens the
		 								// tile; only when both are false does the purchase screen
		 								// start.
		 								if(Global.mainsubject == true){
		 									
		 									if(gas.isTablet() == true){
		 										
		 									     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		 									    	 
		 		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
		 		                                     
		 		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		 		                                 	
		 		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
		 		                                     
		 		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		 		                                 	Global.type="tutorial";
		 		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
		 		                                     
		 		                                 }
		 		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		 		                                 	
		 		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
		 		                                     
		 		                                 }
		 										
		 									}else{  // if it is a smart phone
		 										if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		 											
		 		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
		 		                                     
		 		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		 		                                 	
		 		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
		 		                                     
		 		                                 }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		 		                                 	Global.type="tutorial";
		 		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
		 		                                     
		 		                                 }
		 		                                 else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		 		                                 	
		 		                                     context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
		 		                                     
		 		                                 }
		 									}
		 				  		     		HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
		 									
		 								}else{
		 									
		 									// Chooses the purchase screen by market name in the
		 									// same way as the multi-app branches, with request
		 									// code 1 so the hosting Activity can tell this result
		 									// apart.
		 									if(Global.market.equalsIgnoreCase("kindle")){
		 										
		 										  ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class),1);
		 										  
		 									}else{
		 										((Activity) context).startActivityForResult(new Intent("com.vellanex.grade10chemistry.MasterInAppClass"),1);
		 									}
		 									
		 								}
		 							}
		 						}
		 					}
		 				}
						}else{
		 					
		 					// Shown only when the stored network status says there is no
		 					// connection; no screen starts, the tile id is not stored and the
		 					// outer activity stays open.
		 					Toast.makeText(context, context
		                            .getString(R.string.network_error), Toast.LENGTH_LONG).show();
		 					
						}
					}else{
							// With server-side checks off, every tile opens for every user: the
							// tile id is stored as position plus one and the screen is picked by
							// name and device type alone.
							gas.setClickInnerCircleTagId(v.getId()+1);
							Log.d("id","id"+v.getId());
							
							if(gas.isTablet() == true){
									
							     if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
		                		  
		                             context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity"));
		                             
		                         }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                         	
		                             context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz"));
		                             
		                         }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                         	Global.type="tutorial";
		                             context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity"));
		                             
		                         }
		                         else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                         	
		                             context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard"));
		                             
		                         }
								
								}else{  // if it is a smart phone
									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
				        		  
		                             context.startActivity(new Intent("com.vellanex.grade10chemistry.videoViewActivity_slab"));
		                             
		                         }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")){
		                         	
		                             context.startActivity(new Intent("com.vellanex.grade10chemistry.newQuiz_slab"));
		                             
		                         }else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")){
		                         	Global.type="tutorial";
		                             context.startActivity(new Intent("com.vellanex.grade10chemistry.tutorialActivity_slab"));
		                             
		                         }
		                         else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")){
		                         	
		                             context.startActivity(new Intent("com.vellanex.grade10chemistry.flashcard_slab"));
		                             
		                         }
								}
								
				     			// Finishes the outer screen even when the tile name matched none
				     			// of the four content types and no screen was started.
				     			HalfCircleOuterActivity.activity.finish();  //finishing the HalfCircleOuterActivity
								
					}

				}

			});
		} else {
			// A recycled row already has its holder and its click listener; only the bound data
			// and id change below.
			holder = (GridData) row.getTag();

		}
		// Set on every bind, so a recycled row clicks as its new position. The click handler reads
		// this id as the tile's index into gas.getImagename() and as the base of the tag id it stores.
		row.setId(position);
		
		// Reads the item from the same list given to the superclass; a position outside the list
		// throws here, so the list and the grid's count must agree.
		GridBean item = data
				.get(position);
		// The tick shows only for a green flag of exactly 1; 0 or any other value hides it.
		if(item.getGreenflag()==1){
			holder.green_tick_image.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the tick's space in the layout, so tiles with and
			// without a tick line up the same.
			holder.green_tick_image.setVisibility(View.INVISIBLE);	
		}
		

		// getImageId() supplies a Bitmap, which is set directly; the bitmap is not scaled or
		// cached here.
		holder.imageItem.setImageBitmap(item.getImageId());
		// Title text is set on every bind, so a recycled row never keeps the previous item's
		// title.
		holder.txtTitle.setText(item.getImageText());
		Log.d("111111111", "" + item.getImageText());

		// The returned row carries its new id, so a click on it is handled as a click on this
		// position.
		return row;

	}

	
	/**
	 * Static nested holder with no reference to the adapter; one instance per inflated row keeps
	 * that row's three views for reuse.
	 */
	static class GridData {
		ImageView imageItem;
		ImageView green_tick_image;
		TextView txtTitle;
	}

}
