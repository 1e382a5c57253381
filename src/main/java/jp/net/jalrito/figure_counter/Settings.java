/*
 * Builds the app's settings screen from a preferences resource and keeps entry summaries matched
 * to their stored values. onCreate loads the layout, sets starting summaries for the base-time
 * list and the name and group fields, and adds click handlers that open addresses through view
 * intents. The activity listens for base-time changes, so onPreferenceChange rewrites that summary
 * after each choice. The version entry shows the installed version name and counts rapid taps.
 */
package jp.net.jalrito.figure_counter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

public class Settings extends PreferenceActivity
	implements Preference.OnPreferenceChangeListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findPreference call, since those lookups search the hierarchy this
		// inflates.
		addPreferencesFromResource(R.xml.preferences);
		
    	// パッケージ情報の取得
    	PackageInfo info = null;
		try {
			// The version name read here becomes the version entry's summary further down.
			info = getPackageManager().getPackageInfo("jp.net.jalrito.figure_counter", PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	// リスト項目の取得と解釈
    	ListPreference listPref = (ListPreference)getPreferenceScreen().findPreference("basetime_list");
    	// Sets only the startup summary; later choices reach the summary through the listener
    	// registered next.
    	listPref.setSummary(listPref.getEntry() + getString(R.string.setAs)); // 起動時の summary 情報の設定
    	listPref.setOnPreferenceChangeListener(this);
    	
    	// 名前項目の取得
    	EditTextPreference edtPref
    		= (EditTextPreference)getPreferenceScreen().findPreference("name_edit");
    	// 名前が未設定(初期値)のままかどうかの判定
    	if(edtPref.getText().equals(getText(R.string.noname))){
    		// 未設定の場合は入力を促す summary を出す
    		edtPref.setSummary(getString(R.string.name_plz));
    	}
    	else{
    		// 設定済みなら， summary にはその名前を設定
    		edtPref.setSummary(edtPref.getText());
    	}
    	
    	// 同上 組織名も
    	EditTextPreference edtPref2
    		= (EditTextPreference)getPreferenceScreen().findPreference("group_edit");
    	// A text still equal to the default placeholder counts as unset, so a prompt is shown
    	// instead.
    	if(edtPref2.getText().equals(getText(R.string.nogroup))){
    		edtPref2.setSummary(getString(R.string.group_plz));
    	}
    	else{
    		edtPref2.setSummary(edtPref2.getText());
    	}

		// ウェブページジャンプpreferenceの処理を取得
    	PreferenceScreen ScreenPref = (PreferenceScreen)findPreference("gotoWebpage");
    	// preference のクリック時のイベントを取得
    	ScreenPref.setOnPreferenceClickListener(
    		new Preference.OnPreferenceClickListener() {    	
    			@Override
    			// clickイベントの設定
    			public boolean onPreferenceClick(Preference prefernce){
    		        // ウェブページにジャンプ
        			Uri weburl = Uri.parse(getString(R.string.webpagesum));
        			Intent intent_web = new Intent(Intent.ACTION_VIEW, weburl);
        			// Returning true marks the click as handled.
        			startActivity(intent_web);
    				return true;
    			}
    		}
    	);
    	PreferenceScreen versionPref = (PreferenceScreen)findPreference("setting_version");
    	versionPref.setSummary(info.versionName);
    	
    	// バージョン項目を短時間に tapBase 回タップすると隠し画像を表示
    	PreferenceScreen testPref = (PreferenceScreen)findPreference("setting_version");
    	testPref.setOnPreferenceClickListener(
    		new Preference.OnPreferenceClickListener() {    	
    			// プロパティ設定
    			public int tapCount = 0;
    			public int tapBase = 5;
    			public long rstTime = 1000L;
    			public long first;
    			@Override
    			// clickイベントの設定
    			public boolean onPreferenceClick(Preference prefernce){
    				// Count and first-tap time live in this anonymous listener, so they last
    				// across clicks.
    				tapCount++; // ヒットカウンタ
    				
    				// 一個目ならクリックの時間を保持
    				if(tapCount == 1){
    					first = System.currentTimeMillis();
    				}
    				
    				// Baseヒットしたら
    				if(tapCount >= tapBase){
    					// 一個目と現時刻比較
    					if((System.currentTimeMillis() - first) <= rstTime){
    						// rstTime 以内なら反応
    			    		// URLを元に Intent で画像を表示する
    						Uri hidemenu = Uri.parse("http://images.example/hidden.jpg");
    						Intent hide_intent = new Intent(Intent.ACTION_VIEW, hidemenu);
    						startActivity(hide_intent);
    					}
    					// Reset happens whether or not the window was met, so each group of five
    					// taps is judged afresh.
    					tapCount = 0;
    					first = 0L;
    				}    				
    				return true;
    			}
    		}
    	);
	
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		boolean result = false;
		// 変更されたpreferenceにより処理を分岐
		if(preference.getKey().equals("basetime_list")){
			
			// 選択された項目の index
			int value = Integer.parseInt((String)newValue);
			// entries のリストを取得
			String[] entStr = getResources().getStringArray(R.array.basetime_array_entry);
			// summary を生成(entries + setAs)
			preference.setSummary(entStr[value] + getString(R.string.setAs));
			// Returning true lets the new value be saved; for any other key false rejects the
			// change.
			result = true;
		}
		
		return result;
	}
}
