/*
 * Provides the app's global search over Global.GlobalSearchList, either as a full-screen dialog or
 * wired into views the caller already owns. Both entry points copy the master list into the static
 * searchList, bind it to a GlobalSearchAdapter stored in Global.dataAdapter, and refill it on
 * every keystroke with the entries whose title contains the typed text. A tapped result is routed
 * by Global.searchflag and by the result's target-intent string and id. The id is parsed into
 * indices stored on the application object or in Global. The code then opens a screen by action
 * string, calls jumpToTaskLevel, or creates a MakeApp. The constructor must receive an Activity,
 * because results that open a screen finish it.
 */
package com.vellanex.grade10chemistry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.List;

/**
 * Holds the host activity, its application object and a SecurePreferences store; either
 * showGlobalSearchDialog overload may be called on an instance.
 */
public class GlobalSearchCode {
	private Context context;
	private String userKey;
	private SharedPreferences sharedPreferences;
	GlobalApplicationClass gas;
	EditText editTextGS;
	ListView GlobalSearch_listView;
	LinearLayout globalsearch_listview_ll_parent;
	/**
	 * One editor is shared by every click; the Inapp flag is committed before the later purchase
	 * check reads the same key.
	 */
	SharedPreferences.Editor editor;
	Activity ac;
	/**
	 * Static, so one filtered list is shared by every instance. Each adapter this class creates
	 * wraps it, so a click position indexes straight into it. Each overload replaces it with a
	 * fresh copy.
	 */
	public static List<SearchBean> searchList;
	private Dialog dialog;

	/**
	 * The preference file name is derived from the package, so every instance reads the same
	 * store, including the Inapp, InappDoneornot and GuestLogin flags. The cast to Activity throws
	 * ClassCastException if an application or service context is passed.
	 */
	public GlobalSearchCode(Context context) {
		this.context = context;
		gas = (GlobalApplicationClass) this.context.getApplicationContext();
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
		userKey = sharedPreferences.getString("user_key", "");
		editor = sharedPreferences.edit();
		ac=(Activity)context;
	}


	/**
	 * Builds and shows an untitled dialog from globalsearch_layout holding the search box and the
	 * result list. Each call creates a new Dialog and overwrites the dialog field, which the
	 * back-key and click listeners use when dismissing.
	 */
	public void showGlobalSearchDialog() {

		dialog = new Dialog(context);
		// Back consumes the key and dismisses, and returning true keeps the activity from also
		// handling it. Other keys return false and get default handling.
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent event) {

				boolean handled = false;

				if (keyCode == KeyEvent.KEYCODE_BACK) {

					Log.e("On dismiss", "On dismiss");

					dialog.dismiss();
					handled = true;
				}

				return handled;
			}

		}
		);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.globalsearch_layout);

		editTextGS = dialog.findViewById(R.id.editTextGS);

		GlobalSearch_listView = dialog
				.findViewById(R.id.globalsearch_listView);

		// With outside touches ignored, only the back key or a result that finishes the activity
		// closes the dialog.
		dialog.setCanceledOnTouchOutside(false);
		// The window background is transparent, and MATCH_PARENT on both sides makes the dialog
		// fill the screen.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// The working list is a shallow copy of the master list. Filtering clears and refills
		// searchList, so it must never be the same object as Global.GlobalSearchList, or the first
		// keystroke would empty the source.
		searchList = (List<SearchBean>) Global.GlobalSearchList
				.clone();

		// Global.dataAdapter is static, so the adapter created here replaces whatever another
		// screen had set there.
		Global.dataAdapter = new GlobalSearchAdapter(context,
				R.layout.globalsearch, searchList);

		GlobalSearch_listView.setAdapter(Global.dataAdapter);


		GlobalSearch_listView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					// Dispatches on Global.searchflag. Value 3 decodes module, circle and task
					// indices; 2 selects a subject by index; 1 selects a channel, or a channel and
					// a subject. Any other value ignores the tap.
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long arg) {

						// The Inapp flag for the current subject key is recorded before any
						// navigation, so the purchase check further down already sees it when
						// InappDoneornot is set.
						if (Global.searchflag == 3) {

							if (sharedPreferences.getBoolean("InappDoneornot",
									false)) {

								editor.putBoolean(
										"Inapp" + gas.getSubjectkey(), true);
								editor.commit();

							}

							// With more than one entry in Global.winobj.appobj, ids start with a
							// 1-based module number, hence the minus one below. With one entry the
							// module is fixed at 0 and ids start with the sub-inner index.
							if (Global.winobj.appobj.size() > 1) {

								// The longer name is tested first. halfCircleOuterActivity is a
								// substring of halfCircleOuterActivityfirst, so reversing the
								// checks would send first-level results down the next branch.
								if (searchList
										.get(position)
										.getTargetIntent()
										.contains("halfCircleOuterActivityfirst")) {
									// Here the whole id is the module number; for example, id 3
									// sets tagIdModule to 2.
									String id = searchList.get(position)
											.getId();

									Log.i("", "id halfCircleOuterActivity"
											+ id);

									gas.setTagIdModule(Integer
											.parseInt(id) - 1);

									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivityfirst"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivityfirst_slab"));
									}

									ac.finish();
								} else if (searchList
										.get(position)
										.getTargetIntent()
										.contains("halfCircleOuterActivity")) {
									// The id has the form module&subInner; for example, 2&4 gives
									// tagIdModule 1 and clickSubInnerCircleTagId 4. An id without
									// an ampersand leaves one element, and splits[1] throws
									// ArrayIndexOutOfBoundsException.
									String splits[] = (searchList
											.get(position).getId())
											.split("&");
									Log.i("", "id halfCircleInnerActivity"
											+ splits[0]);

									gas.setTagIdModule(Integer
											.parseInt(splits[0]) - 1);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(splits[1]));
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivity"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivity_slab"));
									}
									ac.finish();
								} else {

									// The limit of 5 keeps any further ampersands inside the last
									// field, the view name. For example, 2&1&3&7&a&b.html gives
									// module 1, sub-inner 1, inner 3, task 7 and view name
									// a&b.html. A non-numeric leading field throws
									// NumberFormatException out of the listener.
									String splits[] = (searchList
											.get(position).getId())
											.split("&", 5);
									Log.i("", "id else123 " + splits[2]);

									gas.setTagIdModule(Integer
											.parseInt(splits[0]) - 1);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(splits[1]));
									gas.setClickInnerCircleTagId(Integer
											.parseInt(splits[2]));

									gas.setTaskid(Integer.parseInt(splits[3]));

									gas.setHtmlviewname(splits[4]);

									// Global.searchclick is set before the access checks, so it
									// stays true even when a toast refuses the jump.
									Global.searchclick = true;

									// Guests may open only module 0 with a sub-inner index below
									// 3; anything else shows the sign-in message.
									if (sharedPreferences.getBoolean(
											"GuestLogin", false)) {
										if (gas.getTagIdModule() == 0
												&& gas.getClickSubInnerCircleTagId() < 3) {
											// TaskLevel
											jumpToTaskLevel(position);

										} else {

											Toast.makeText(
													context,
													""
															+ context
																	.getString(R.string.sign_in_text),

													Toast.LENGTH_SHORT).show();

										}
									} else {

										// For signed-in users, a purchased subject (the Inapp flag
										// for the key) opens anything. Otherwise modules 0 and 1
										// with a sub-inner index below 3 open freely, and
										// Global.mainsubject unlocks the rest. For example, module
										// 2 with sub-inner 0, no purchase and mainsubject false
										// shows the purchase toast.
										if (sharedPreferences.getBoolean("Inapp"
												+ gas.getSubjectkey(), false)) {
											// TaskLevel
											jumpToTaskLevel(position);

										} else {

											if (gas
													.getTagIdModule() < 2
													&& gas
															.getClickSubInnerCircleTagId() < 3) {
												// TaskLevel
												jumpToTaskLevel(position);

											} else {
												if (Global.mainsubject) {
													// TaskLevel
													jumpToTaskLevel(position);
												} else {
													Toast.makeText(
															context,
															""
																	+ context
																			.getString(R.string.purchase_in_text),
															Toast.LENGTH_SHORT)
															.show();
												}
											}
										}
									}
								}

							} else {

								// In the single-module form the id is the sub-inner index itself,
								// with no minus one, unlike the multi-module branch. Only the
								// plain halfCircleOuterActivity name is checked here.
								if (searchList.get(position).getTargetIntent()
										.contains("halfCircleOuterActivity")) {

									String id = searchList.get(position).getId();

									Log.i("", "id halfCircleOuterActivity" + id);
									gas.setTagIdModule(0);
									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(id));
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivity"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivity_slab"));
									}
									ac.finish();
								} else {

									// The id has the form subInner&inner&task&view; for example,
									// 2&5&9&page.html. The limit of 4 keeps extra ampersands in
									// the view name.
									String splits[] = (searchList
											.get(position).getId())
											.split("&", 4);
									Log.i("", "id else " + splits[0]);
									gas.setTagIdModule(0);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(splits[0]));

									gas.setClickInnerCircleTagId(Integer
											.parseInt(splits[1]));

									gas.setTaskid(Integer.parseInt(splits[2]));

									gas.setHtmlviewname(splits[3]);

									Global.searchclick = true;

									if (sharedPreferences.getBoolean(
											"GuestLogin", false)) {
										// Guests get only sub-inner index 1 here, a narrower rule
										// than in the multi-module branch.
										if (gas
												.getClickSubInnerCircleTagId() == 1) {
											// TaskLevel
											jumpToTaskLevel(position);

										} else {
											Toast.makeText(
													context,
													""
															+ context
																	.getString(R.string.sign_in_text),
													Toast.LENGTH_SHORT).show();

										}
									} else {

										if (sharedPreferences.getBoolean("Inapp"
												+ gas.getSubjectkey(), false)) {
											// TaskLevel
											jumpToTaskLevel(position);

										} else {

											// tagIdModule was just set to 0, so the module test
											// always passes, and only a sub-inner index below 3
											// decides the free case.
											if (gas
													.getTagIdModule() < 2
													&& gas
															.getClickSubInnerCircleTagId() < 3) {
												// TaskLevel
												jumpToTaskLevel(position);

											} else {
												if (Global.mainsubject) {
													// TaskLevel
													jumpToTaskLevel(position);
												} else {
													Toast.makeText(
															context,
															""
																	+ context
																			.getString(R.string.purchase_in_text),
															Toast.LENGTH_SHORT)
															.show();
												}
											}
										}
									}
								}
							}

						} else if (Global.searchflag == 2) {
							
							// refreshmodule is set before the target is examined, so it stays true
							// even when the tapped item is not a "module" result.
							Global.refreshmodule = true;
							
							// The id indexes the subject list of the channel already held in
							// Global.channelid, under Global.rootid. An index out of range throws
							// from get.
							if (searchList.get(position).getTargetIntent()
									.contains("module")) {
								String id = searchList.get(position).getId();

								Global.appid=Integer.parseInt(id);

								gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)
										.getSubjectlist().get(Global.appid).getSubjectkey());

								// This is marked after setSubjectkey, so the Inapp flag goes to
								// the newly chosen subject. The searchflag 3 branch marks the
								// subject that was current before the tap.
								if (sharedPreferences.getBoolean("InappDoneornot",
										false)) {

									editor.putBoolean("Inapp"
											+ gas.getSubjectkey(), true);
									editor.commit();

								}

								// The MakeApp instance is not kept; only the work done by its
								// constructor matters here.
								new MakeApp(context);
							}

						} else if (Global.searchflag == 1) {
							
							Global.refreshmodule = true;
							
							// A channel result carries just the channel index, which is stored in
							// Global.channelid before the channel screen opens.
							if (searchList.get(position).getTargetIntent()
									.contains("goSalesTrainActivity")) {
								String id = searchList.get(position).getId();
								Log.i("", "id halfCircleOuterActivity" + id);
								Global.channelid=Integer.parseInt(id);
								if(gas.isTablet()){
									context.startActivity(new Intent("com.vellanex.grade10chemistry.goSalesTrainActivity"));
								}else{
									context.startActivity(new Intent("com.vellanex.grade10chemistry.goSalesTrainActivity_slab"));
								}
								ac.finish();
							} else if (searchList.get(position).getTargetIntent()
									.contains("module")) {
								// The id has the form channel&subject. Both indices are stored in
								// Global and then used to look up the subject key; for example,
								// 1&0 selects the first subject of the second channel.
								String splits[] = (searchList.get(position)
										.getId()).split("&");

								Log.i("", "id halfCircleInnerActivity" + splits[0]);

								Global.channelid=Integer.parseInt(splits[0]);
								Global.appid=Integer.parseInt(splits[1]);
								
								gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)
										.getSubjectlist().get(Global.appid).getSubjectkey());

								if (sharedPreferences.getBoolean("InappDoneornot",
										false)) {

									editor.putBoolean("Inapp"
											+ gas.getSubjectkey(), true);
									editor.commit();

								}

								new MakeApp(context);

							}
						}
						// A result that opened another screen has finished this one; close the
						// dialog with it, so its window does not outlive the activity.
						if (ac.isFinishing()) {
							dialog.dismiss();
						}
					}

				});

		dialog.show();

		// Runs on every edit. It empties searchList in place (removeAll of itself) and refills it
		// with master entries whose lowercased title contains the lowercased query. Filtering in
		// place keeps searchList the same object that the click listener reads. An empty query
		// matches every title and restores the full list.
		editTextGS.addTextChangedListener(new TextWatcher() {

			@SuppressLint("DefaultLocale")
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

				Log.i("Size of before.before aaa ", "before "
						+ s.toString().length() + " " + count);

				try {

					Log.i("Size of Global.GlobalSearchList ", ""
							+ Global.GlobalSearchList.size() + " "
							+ searchList.size());


					try {

						searchList
								.removeAll(searchList);
					} catch (Exception e) {
						e.printStackTrace();
					}


					Log.i("Size of before.before ", "before .. "
							+ s.toString());

					// toLowerCase uses the default locale, which the DefaultLocale suppression
					// above covers. Matching is a plain substring test, so ion matches both Ionic
					// bonds and Reaction.
					for (int i = 0; i < Global.GlobalSearchList.size(); i++) {
						if (Global.GlobalSearchList.get(i).getTitle().toLowerCase()
								.contains(s.toString().toLowerCase())) {

							searchList.add(Global.GlobalSearchList.get(i));
						}
					}

					// A fresh adapter is set after each refill and then notified. Any exception
					// while filtering is printed, and that keystroke otherwise has no effect.
					Global.dataAdapter = new GlobalSearchAdapter(
							context, R.layout.globalsearch,
							searchList);

					GlobalSearch_listView.setAdapter(Global.dataAdapter);

					Global.dataAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

	}

	/**
	 * Embeds search in views supplied by the caller instead of a dialog, and the caller's parent
	 * layout is shown or hidden with the query. Results are routed as in the dialog version,
	 * except that searchflag 2 checks connectivity first and nothing is dismissed afterwards.
	 */
	public void showGlobalSearchDialog(EditText editTextGS, ListView GlobalSearch_listView,
			LinearLayout globalsearch_listview_ll_parent) {

		this.editTextGS = editTextGS;

		this.GlobalSearch_listView = GlobalSearch_listView;

		this.globalsearch_listview_ll_parent = globalsearch_listview_ll_parent;

		// Resetting the static list here discards any filter left by an earlier call.
		searchList = (List<SearchBean>) Global.GlobalSearchList
				.clone();

		Global.dataAdapter = new GlobalSearchAdapter(context,
				R.layout.globalsearch, searchList);

		GlobalSearch_listView.setAdapter(Global.dataAdapter);

		GlobalSearch_listView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long arg) {

						if (Global.searchflag == 3) {

							if (sharedPreferences.getBoolean("InappDoneornot",
									false)) {

								editor.putBoolean(
										"Inapp" + gas.getSubjectkey(), true);
								editor.commit();

							}

							// The id decoding and access rules here match the dialog listener, so
							// a change to one must be made in the other as well.
							if (Global.winobj.appobj.size() > 1) {

								if (searchList
										.get(position)
										.getTargetIntent()
										.contains("halfCircleOuterActivityfirst")) {
									String id = searchList.get(position)
											.getId();

									Log.i("", "id halfCircleOuterActivity"
											+ id);

									gas.setTagIdModule(Integer
											.parseInt(id) - 1);

									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivityfirst"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivityfirst_slab"));
									}

									ac.finish();
								} else if (searchList
										.get(position)
										.getTargetIntent()
										.contains("halfCircleOuterActivity")) {
									String splits[] = (searchList
											.get(position).getId())
											.split("&");
									Log.i("", "id halfCircleInnerActivity"
											+ splits[0]);

									gas.setTagIdModule(Integer
											.parseInt(splits[0]) - 1);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(splits[1]));
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivity"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivity_slab"));
									}
									ac.finish();
								} else {

									String splits[] = (searchList
											.get(position).getId())
											.split("&", 5);
									Log.i("", "id else " + splits[0]);

									gas.setTagIdModule(Integer
											.parseInt(splits[0]) - 1);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(splits[1]));
									gas.setClickInnerCircleTagId(Integer
											.parseInt(splits[2]));

									gas.setTaskid(Integer.parseInt(splits[3]));

									gas.setHtmlviewname(splits[4]);

									Global.searchclick = true;

									if (sharedPreferences.getBoolean(
											"GuestLogin", false)) {
										if (gas.getTagIdModule() == 0
												&& gas.getClickSubInnerCircleTagId() < 3) {
											// TaskLevel
											jumpToTaskLevel(position);

										} else {

											Toast.makeText(
													context,
													""
															+ context
																	.getString(R.string.sign_in_text),

													Toast.LENGTH_SHORT).show();

										}
									} else {

										if (sharedPreferences.getBoolean("Inapp"
												+ gas.getSubjectkey(), false)) {
											// TaskLevel
											jumpToTaskLevel(position);

										} else {

											if (gas
													.getTagIdModule() < 2
													&& gas
															.getClickSubInnerCircleTagId() < 3) {
												// TaskLevel
												jumpToTaskLevel(position);

											} else {
												if (Global.mainsubject) {
													// TaskLevel
													jumpToTaskLevel(position);
												} else {
													Toast.makeText(
															context,
															""
																	+ context
																			.getString(R.string.purchase_in_text),
															Toast.LENGTH_SHORT)
															.show();
												}
											}
										}
									}
								}

							} else {

								if (searchList.get(position).getTargetIntent()
										.contains("halfCircleOuterActivity")) {

									String id = searchList.get(position).getId();

									Log.i("", "id halfCircleOuterActivity" + id);
									gas.setTagIdModule(0);
									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(id));
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivity"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.grade10chemistry.halfCircleOuterActivity_slab"));
									}
									ac.finish();
								} else {

									String splits[] = (searchList
											.get(position).getId())
											.split("&", 4);
									Log.i("", "id else " + splits[0]);
									gas.setTagIdModule(0);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(splits[0]));

									gas.setClickInnerCircleTagId(Integer
											.parseInt(splits[1]));

									gas.setTaskid(Integer.parseInt(splits[2]));

									gas.setHtmlviewname(splits[3]);

									Global.searchclick = true;

									if (sharedPreferences.getBoolean(
											"GuestLogin", false)) {
										if (gas
												.getClickSubInnerCircleTagId() == 1) {
											// TaskLevel
											jumpToTaskLevel(position);

										} else {
											Toast.makeText(
													context,
													""
															+ context
																	.getString(R.string.sign_in_text),
													Toast.LENGTH_SHORT).show();

										}
									} else {

										if (sharedPreferences.getBoolean("Inapp"
												+ gas.getSubjectkey(), false)) {
											// TaskLevel
											jumpToTaskLevel(position);

										} else {

											if (gas
													.getTagIdModule() < 2
													&& gas
															.getClickSubInnerCircleTagId() < 3) {
												// TaskLevel
												jumpToTaskLevel(position);

											} else {
												if (Global.mainsubject) {
													// TaskLevel
													jumpToTaskLevel(position);
												} else {
													Toast.makeText(
															context,
															""
																	+ context
																			.getString(R.string.purchase_in_text),
															Toast.LENGTH_SHORT)
															.show();
												}
											}
										}
									}
								}
							}

						} else if (Global.searchflag == 2) {

							// getConnectivityStatusString refreshes the status read on the next
							// line. The check compares against that exact message, ignoring case.
							// Updates the application's network status as a side effect
							new NetworkStatus().getConnectivityStatusString(context);
							// When offline, the tap only shows network_error; neither
							// refreshmodule nor the subject selection changes.
							if (!gas.getNetworkStatus().equalsIgnoreCase(
									"Not connected to Internet")) {

								Global.refreshmodule = true;

								if (searchList.get(position).getTargetIntent()
										.contains("module")) {
									String id = searchList.get(position).getId();

									Global.appid=Integer.parseInt(id);

									gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)
											.getSubjectlist().get(Global.appid).getSubjectkey());

									if (sharedPreferences.getBoolean("InappDoneornot",
											false)) {

										editor.putBoolean("Inapp"
												+ gas.getSubjectkey(), true);
										editor.commit();

									}

									new MakeApp(context);
								}


							} else {
								Toast.makeText(
										context,
										context.getString(R.string.network_error),
										Toast.LENGTH_LONG).show();
							}

						} else if (Global.searchflag == 1) {

							Global.refreshmodule = true;

							if (searchList.get(position).getTargetIntent()
									.contains("goSalesTrainActivity")) {
								String id = searchList.get(position).getId();
								Log.i("", "id halfCircleOuterActivity" + id);
								Global.channelid=Integer.parseInt(id);
								if(gas.isTablet()){
									context.startActivity(new Intent("com.vellanex.grade10chemistry.goSalesTrainActivity"));
								}else{
									context.startActivity(new Intent("com.vellanex.grade10chemistry.goSalesTrainActivity_slab"));
								}
								ac.finish();
							} else if (searchList.get(position).getTargetIntent()
									.contains("module")) {
								String splits[] = (searchList.get(position)
										.getId()).split("&");

								Log.i("", "id halfCircleInnerActivity" + splits[0]);

								Global.channelid=Integer.parseInt(splits[0]);
								Global.appid=Integer.parseInt(splits[1]);

								gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)
										.getSubjectlist().get(Global.appid).getSubjectkey());

								if (sharedPreferences.getBoolean("InappDoneornot",
										false)) {

									editor.putBoolean("Inapp"
											+ gas.getSubjectkey(), true);
									editor.commit();

								}

								new MakeApp(context);

							}
						}
					}

				});

		// Besides filtering as the dialog version does, this watcher toggles the caller's result
		// container: VISIBLE for a non-empty query, GONE for an empty one.
		editTextGS.addTextChangedListener(new TextWatcher() {

			@SuppressLint("DefaultLocale")
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				Log.i("Size of before.before bbb ", "before "
						+ s.toString().length() + " " + count);

				try {

					// When the screen that opened search is NewQuiz, typing sets
					// Global.flagForStopHandler and marks search as showing. Clearing the box sets
					// flagForStopHandlerLB instead and clears the mark. A null class name throws
					// inside the try and skips the rest of the update.
					if (s.toString().length() > 0) {

						if (gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")) {
							Global.flagForStopHandler = 1;
							Global.isGlobalSearchShowing = true;
						}


						gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity");


						globalsearch_listview_ll_parent.setVisibility(LinearLayout.VISIBLE);


					} else {

						if (gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")) {
							Global.flagForStopHandlerLB = 1;
							Global.isGlobalSearchShowing = false;
						}


						gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity");


						globalsearch_listview_ll_parent.setVisibility(LinearLayout.GONE);

					}

					Log.i("Size of Global.GlobalSearchList ", ""
							+ Global.GlobalSearchList.size() + " "
							+ searchList.size());

					try {

						searchList
								.removeAll(searchList);
					} catch (Exception e) {
						e.printStackTrace();
					}


					Log.i("Size of before.before ", "before .. "
							+ s.toString());

					for (int i = 0; i < Global.GlobalSearchList.size(); i++) {
						if (Global.GlobalSearchList.get(i).getTitle().toLowerCase()
								.contains(s.toString().toLowerCase())) {

							searchList.add(Global.GlobalSearchList.get(i));
						}
					}

					Log.i("","searchList.size : "+searchList.size());

					// A query with no matches resets the NewQuiz flags just as an empty query
					// does, but the container stays visible and shows an empty list.
					if (searchList.size() == 0) {

						if (gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")) {
							Global.flagForStopHandlerLB = 1;
							Global.isGlobalSearchShowing = false;
						}


						gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity");


					}

					Global.dataAdapter = new GlobalSearchAdapter(
							context, R.layout.globalsearch,
							searchList);

					GlobalSearch_listView.setAdapter(Global.dataAdapter);

					Global.dataAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

	}

	/**
	 * Opens the task screen for searchList[position] by its image type (video, quiz, tutorial or
	 * flashcard, matched ignoring case), each with a tablet action and a _slab action. Callers
	 * store the task's indices, task id and view name on the application object first; this method
	 * only chooses the screen and finishes the current activity. Any other image value does
	 * nothing and leaves the activity running.
	 */
	public void jumpToTaskLevel(int position) {

		// Updates the application's network status as a side effect
		new NetworkStatus().getConnectivityStatusString(context);
		// When offline, no screen opens and the activity is not finished, so the dialog version's
		// isFinishing check leaves the dialog open.
		if (!gas.getNetworkStatus().equalsIgnoreCase(
				"Not connected to Internet")) {

			if (searchList.get(position).getImage()
					.equalsIgnoreCase("video")) {

				if (gas.isTablet()) {
					context.startActivity(new Intent(
							"com.vellanex.grade10chemistry.videoViewActivity"));

				} else {
					context.startActivity(new Intent(
							"com.vellanex.grade10chemistry.videoViewActivity_slab"));
				}

				ac.finish();

			} else if (searchList.get(position).getImage()
					.equalsIgnoreCase("quiz")) {

				if (gas.isTablet()) {
					context.startActivity(new Intent(
							"com.vellanex.grade10chemistry.newQuiz"));

				} else {
					context.startActivity(new Intent(
							"com.vellanex.grade10chemistry.newQuiz_slab"));
				}

				ac.finish();

			} else if (searchList.get(position).getImage()
					.equalsIgnoreCase("tutorial")) {

				if (gas.isTablet()) {
					context.startActivity(new Intent(
							"com.vellanex.grade10chemistry.tutorialActivity"));

				} else {
					context.startActivity(new Intent(
							"com.vellanex.grade10chemistry.tutorialActivity_slab"));
				}

				ac.finish();

			} else if (searchList.get(position).getImage()
					.equalsIgnoreCase("flashcard")) {

				if (gas.isTablet()) {
					context.startActivity(new Intent(
							"com.vellanex.grade10chemistry.flashcard"));

				} else {
					context.startActivity(new Intent(
							"com.vellanex.grade10chemistry.flashcard_slab"));
				}

				ac.finish();

			}

		} else {
			Toast.makeText(context,
					context.getString(R.string.network_error),
					Toast.LENGTH_LONG).show();
		}

	}

}
