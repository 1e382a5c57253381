/*
 * An Android screen that tallies counts of several scored moves, times them with a stopwatch, and
 * turns counts, three checkboxes and elapsed time into a score. A counter button changes an int
 * field, then a buttonAction method clamps that field at zero and shows it, then
 * calcFunc.calculate recomputes all scores from the shared fields, the checkboxes and a stored
 * preference. The stopwatch runs on the LoopEngine Handler, which reposts itself every 10 ms while
 * running, refreshes the minute, second and tenth fields through update, and recalculates every 20
 * ticks. Start, stop and reset share the flgStr, flgStp and flgRst flags and chck_continue to
 * decide whether a start resumes after a pause or begins from zero.
 */
package jp.net.jalrito.figure_counter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * All state lives in package-visible fields so the anonymous listeners and the inner classes
 * buttonAction, calcFunc and LoopEngine can read and write it directly.
 */
public class MainActivity extends Activity {
	
	// ボタンの変数宣言	
	Button calc, AllClear, setsuPlus, setsuMinus, datsuPlus, datsuMinus,
			canPlus, canMinus, stallPlus, stallMinus, safecheckPlus,
			safecheckMinus, gearPlus, gearMinus, tirePlus, tireMinus;

	// チェックボックスの変数宣言
	CheckBox checkBox_sp, checkBox_gp, checkBox_oneHand;
	
	/**
	 * The Handler is built while the activity is constructed on the main thread, so its messages,
	 * and the view updates they make, run on the UI thread.
	 */
	private LoopEngine loopEngine = new LoopEngine();

	private buttonAction bAct = new buttonAction();
	
	private calcFunc clc = new calcFunc();
    
	// 変数宣言
	
	// カウンタ回数
	int setsuCount, datsuCount, canCount, stallCount, gearCount, tireCount,
			safecheckCount;
	
	// 加点設定
	int startP, goalP, oneHand, exPoint, exPoint2, stlPoint;
	
	// スコア設定
	int sdkScore, timeScore, optScore, totalScore;
	
	// 時間設定
	int overTime, baseTime, totalTime, calcOnTimer;

    // タイマー宣言
    long startDate;
    
	// タイマー表示用
    TextView timer_m;
    /**
     * minute and second are written by update and read by calculate, so the score only counts
     * whole seconds; the tenths value is display only.
     */
    int minute;
	TextView timer_s;
	int second;
	TextView timer_ms;
	int m_second;

	// タイマーボタン
	Button start, stop, reset;
	
	// タイマー保存用
	int minute_sv, second_sv, m_second_sv;
	/**
	 * Wall-clock time of the last stop; a resuming start adds the paused span to startDate.
	 * Example: started at 1000 ms, stopped at 5000 ms showing 4 s, resumed at 9000 ms: startDate
	 * becomes 1000 + 4000 = 5000, so the display continues from 4 s.
	 */
	long chck_time;

	//フラグ宣言
	boolean chck_continue, chck_2str, chck_2stp, chck_rstWhileStr;
	/**
	 * flgStr is nonzero while running, flgStp is nonzero after a stop until the next start, and
	 * flgRst is nonzero after a reset or clear until the next start.
	 */
	int flgStr, flgStp, flgRst;
	
	/**
	 * These ids are matched against getItemId in onOptionsItemSelected, so the two values must
	 * stay distinct.
	 */
	public static final int MENU_SELECT_RST = Menu.NONE;
	public static final int MENU_SELECT_STT = Menu.NONE + 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.activity_main);
		
		// カウンタボタン動作指定処理 >>
		
		// ボタン動作指定
    	setsuPlus = (Button) findViewById(R.id.button_setsuPlus);
    	setsuMinus = (Button) findViewById(R.id.button_setsuMinus);
    	datsuPlus = (Button) findViewById(R.id.button_datsuPlus);
    	datsuMinus = (Button) findViewById(R.id.button_datsuMinus);
   		canPlus = (Button) findViewById(R.id.button_canPlus);
   		canMinus = (Button) findViewById(R.id.button_canMinus);
   		stallPlus = (Button) findViewById(R.id.button_stallPlus);
   		stallMinus = (Button) findViewById(R.id.button_stallMinus);
   		safecheckPlus = (Button) findViewById(R.id.button_safecheckPlus);
   		safecheckMinus = (Button) findViewById(R.id.button_safecheckMinus);
   		gearPlus = (Button) findViewById(R.id.button_gearPlus);
   		gearMinus = (Button) findViewById(R.id.button_gearMinus);
   		tirePlus = (Button) findViewById(R.id.button_tirePlus);
   		tireMinus = (Button) findViewById(R.id.button_tireMinus);
    	
		// 接続
        setsuPlus.setOnClickListener(new View.OnClickListener() {
        	 
        	// Each counter listener runs the same three steps in this order: change the count, let
        	// the view method clamp it at zero and show it, then recalculate, so a negative count
        	// never reaches the score.
        	public void onClick(View view) {
        		 
        		setsuCount++;
        		bAct.setsuUpdateCountView();
        		
        		clc.calculate();
        	}
        });
        setsuMinus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		// A decrement from 0 briefly gives -1; setsuUpdateCountView puts it back to 0
        		// before calculate reads it.
        		setsuCount--;
        		bAct.setsuUpdateCountView();

        		clc.calculate();
        	}
        	
        });
        datsuPlus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		datsuCount++;
        		bAct.datsuUpdateCountView();
        		
        		clc.calculate();
        	}
        });
        datsuMinus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		datsuCount--;
        		bAct.datsuUpdateCountView();

        		clc.calculate();
        	}
        	
        });
        canPlus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		canCount++;
        		bAct.canUpdateCountView();
        		
        		clc.calculate();
        	}
        });
        canMinus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		canCount--;
        		bAct.canUpdateCountView();

        		clc.calculate();
        	}
        	
        });
        stallPlus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		stallCount++;
        		bAct.stallUpdateCountView();
        		
        		clc.calculate();
        	}
        });
        stallMinus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		stallCount--;
        		bAct.stallUpdateCountView();

        		clc.calculate();
        	}
        	
        });
        safecheckPlus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		safecheckCount++;
        		bAct.safecheckUpdateCountView();
        		
        		clc.calculate();
        	}
        });
        safecheckMinus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		safecheckCount--;
        		bAct.safecheckUpdateCountView();

        		clc.calculate();
        	}
        	
        });
        gearPlus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		gearCount++;
        		bAct.gearUpdateCountView();
        		
        		clc.calculate();
        	}
        });
        gearMinus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		gearCount--;
        		bAct.gearUpdateCountView();

        		clc.calculate();
        	}
        	
        });
        tirePlus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		tireCount++;
        		bAct.tireUpdateCountView();
        		
        		clc.calculate();
        	}
        });
        tireMinus.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View view) {
        		
        		tireCount--;
        		bAct.tireUpdateCountView();

        		clc.calculate();
        	}
        	
        });
        // AllClear処理
        AllClear = (Button) findViewById(R.id.button_AllClear);
        AllClear.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				// Clears every counter and then refreshes each view, so the screen matches the
				// zeroed fields.
				setsuCount = 0;
				datsuCount = 0;
				canCount = 0;
				stallCount = 0;
				gearCount = 0;
				tireCount = 0;
				canCount = 0;
				safecheckCount = 0;

				bAct.setsuUpdateCountView();
				bAct.datsuUpdateCountView();
				bAct.canUpdateCountView();
				bAct.stallUpdateCountView();
				bAct.gearUpdateCountView();
				bAct.tireUpdateCountView();
				bAct.safecheckUpdateCountView();

				CheckBox checkBox_spclear = (CheckBox) findViewById(R.id.checkBox_sp);
	        	CheckBox checkBox_gpclear = (CheckBox) findViewById(R.id.checkBox_gp);
	        	CheckBox checkBox_1handclear = (CheckBox) findViewById(R.id.checkBox_oneHand);

	        	// Unchecking the boxes matters because calculate reads the checkbox state directly
	        	// to add the start, goal and one-hand points.
	        	checkBox_spclear.setChecked(false);
	        	checkBox_gpclear.setChecked(false);
	        	checkBox_1handclear.setChecked(false);

				// Stops and zeroes the stopwatch the same way the reset button does, but only when
				// no reset or clear has happened since the last start; loopEngine.reset zeroes
				// minute and second, so the calculate call below sees no elapsed time.
				if (flgRst == 0) {
            		loopEngine.stop();
    				loopEngine.reset();

    				startDate = System.currentTimeMillis();

    				chck_continue = false;
                	
    				flgStr = 0;
    				flgStp = 0;
    				flgRst++;
                }

        		sdkScore = 0;
        		totalScore = 0;

        		TextView totalView = (TextView) findViewById(R.id.textView_totalCount);
				totalView.setText(String.valueOf(totalScore));

        		TextView sdkView = (TextView) findViewById(R.id.textView_sdkCount);
				sdkView.setText(String.valueOf(sdkScore));
				
				TextView chkoutView = (TextView) findViewById(R.id.textView_OutText);
				chkoutView.setText(" ");
				
        		// Recomputes from the cleared state, which also rewrites the total, the SDK score
        		// and the message line.
        		clc.calculate();
			}
		});
    	// カウンタボタン動作指定処理 <<
    	
		// タイマー動作指定処理 >>
    	chck_continue = false;
    	
        // Starting with all flags at zero means the first start begins fresh and the first reset
        // or clear is honored.
        flgStr = 0;
        flgStp = 0;
        flgRst = 0;
        
        timer_m = (TextView)findViewById(R.id.textView_stpwMin);
        timer_s = (TextView)findViewById(R.id.textView_stpwSec);
        timer_ms = (TextView)findViewById(R.id.textView_stpwMSec);
        
        start = (Button)findViewById(R.id.button_start);
        stop = (Button)findViewById(R.id.button_stop);
        reset = (Button)findViewById(R.id.button_reset);
        
        start.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View v) {

        		// A second tap while running is ignored, so startDate is not recomputed mid-run.
        		if(flgStr == 0) {
        			// chck_continue is set only by stop and cleared by reset and clear, so a start
        			// after a pause resumes while a start after a reset counts from now.
        			if(chck_continue != true)
        				startDate = System.currentTimeMillis();
        			else 
        				startDate += System.currentTimeMillis() - chck_time;
        			
        			// start calls handleMessage directly, so the first tick and display update
        			// happen inside this click rather than after a delay.
        			loopEngine.start();
        			
        			flgStr++;
        			flgStp = 0;
        			// Clearing flgRst lets a later reset or clear act again.
        			flgRst = 0;
        			
        			clc.calculate();
        		}
        	}
        });
        stop.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View v) {
        		
        		// flgStp keeps a repeated stop from overwriting chck_time, which would make the
        		// next resume drop part of the pause; flgStr keeps a stop while not running from
        		// being taken as a pause.
        		if(flgStp == 0 && flgStr != 0) {
        			loopEngine.stop();
        			
        			// Copies of the displayed time at the moment of stopping.
        			minute_sv = minute;
        			second_sv = second;
        			m_second_sv = m_second;
        			chck_time = System.currentTimeMillis();
        			
        			chck_continue = true;
        			
        			flgStr = 0;
        			flgStp++;
        			flgRst = 0;

        			// Recalculates with the time frozen at the stop, since the loop no longer
        			// updates minute and second.
        			clc.calculate();
        		}
        	}
        });
        reset.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View v) {
        		
        		// Resetting twice in a row does nothing; start clears flgRst again.
        		if(flgRst == 0) {
        			// stop clears the running flag first, so the message reset posts is ignored
        			// and the loop ends.
        			loopEngine.stop();
        			loopEngine.reset();

        			startDate = System.currentTimeMillis();

        			chck_continue = false;
                	
        			flgStr = 0;
        			flgStp = 0;
        			flgRst++;

        			clc.calculate();
                }
        	}
        });
        // タイマー動作指定処理 <<

        // 計算ボタン 動作指定処理 >>
        calc = (Button) findViewById(R.id.button_calc);
        calc.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View v) {
        		
        		clc.calculate();
        	}
        });
        // 計算ボタン 動作指定処理 <<
	}

    /**
     * Derives the display from the wall clock rather than counting ticks, so late or skipped
     * messages do not skew the time. Example: diff 125430 ms gives minute 2, second 125 % 60 = 5,
     * tenths 1254 % 10 = 4, shown as 02, 05 and 4; minute is not wrapped, so it can exceed two
     * digits.
     */
    public void update() {
       final long diff = System.currentTimeMillis() - startDate;
       

        minute = (int)((diff/1000)/60);
        second = (int)(diff/1000)%60;
        m_second = (int)(diff/100)%10;
        
        timer_m.setText(String.format("%1$02d", minute));
        timer_s.setText(String.format("%1$02d", second));
        timer_ms.setText(String.format("%1$01d", m_second));
    }

    /**
     * Posts an alert only when the ntf_switch preference is on; it defaults to false, so nothing
     * is shown until the setting is turned on.
     */
    private void sendNotification() {
    	SharedPreferences nPref = PreferenceManager.getDefaultSharedPreferences(this);
		final boolean ntfPref = nPref.getBoolean("ntf_switch", false);

		if (ntfPref == true) {
			
			final NotificationCompat.Builder builder = new NotificationCompat.Builder(
					getApplicationContext());

			builder.setTicker("フィギュアカウンター");
			builder.setSmallIcon(R.drawable.ic_launcher);
			builder.setContentTitle("フィギュアカウンター");
			builder.setContentText("20分以上経過しています。");
			builder.setWhen(System.currentTimeMillis());
			// 音・バイブ・ライト
			builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
					| Notification.DEFAULT_LIGHTS);
			// Tapping the notification dismisses it.
			builder.setAutoCancel(true);

			// 拡張ビュー
			final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);

			// The style was constructed with the builder, which attaches it, so builder.build
			// below produces the expanded layout with this text.
			bigTextStyle.bigText("フィギュアカウンター");
			bigTextStyle.setBigContentTitle("20分以上経過しています。");
			bigTextStyle.setSummaryText("メモリ消費を抑える為、"
									+ "ストップウォッチの停止を推奨します。");
			
			// A fixed id means a later notification replaces this one instead of stacking.
			final int NOTIFICATION_CLICK = 0;
				
			final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.notify(NOTIFICATION_CLICK, builder.build());
		}
    }

	@Override
	protected void onDestroy() {
		// Ends the stopwatch loop, which would otherwise keep ticking for the dead screen.
		loopEngine.stop();
		super.onDestroy();
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	// Menu items take the ids checked in onOptionsItemSelected; the titles come from string
    	// resources.
    	menu.add(Menu.NONE, MENU_SELECT_RST, Menu.NONE, R.string.clear);
        menu.add(Menu.NONE, MENU_SELECT_STT, Menu.NONE, R.string.settings);
    	return true;
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case MENU_SELECT_RST:
			// The menu clear zeroes counters and checkboxes but leaves the stopwatch and the score
			// views alone; the shown totals change only at the next calculate, from a button or
			// the running loop.
			setsuCount = 0;
			datsuCount = 0;
			canCount = 0;
			stallCount = 0;
			gearCount = 0;
			tireCount = 0;
			canCount = 0;
			safecheckCount = 0;

			bAct.setsuUpdateCountView();
			bAct.datsuUpdateCountView();
			bAct.canUpdateCountView();
			bAct.stallUpdateCountView();
			bAct.gearUpdateCountView();
			bAct.tireUpdateCountView();
			bAct.safecheckUpdateCountView();

			CheckBox checkBox_spclear = (CheckBox) findViewById(R.id.checkBox_sp);
        	CheckBox checkBox_gpclear = (CheckBox) findViewById(R.id.checkBox_gp);
        	CheckBox checkBox_1handclear = (CheckBox) findViewById(R.id.checkBox_oneHand);

        	checkBox_spclear.setChecked(false);
        	checkBox_gpclear.setChecked(false);
        	checkBox_1handclear.setChecked(false);

			break;

		case MENU_SELECT_STT:
			// Opens the settings screen by explicit package and class name rather than by action.
			Intent intent = new Intent();
			intent.setClassName("jp.net.jalrito.figure_counter", "jp.net.jalrito.figure_counter.Settings");
			startActivity(intent);
			break;

		default:
			// Returning false for other items lets the system handle them.
			result = false;
			break;
		}
		return result;
	}
    
    /**
     * Runs the stopwatch: each handled message, while isUpdate is true, refreshes the display and
     * posts the next message with what 0 after 10 ms; stop only clears the flag, so the next
     * message does nothing and the chain ends.
     */
    @SuppressLint("HandlerLeak")
	class LoopEngine extends Handler {
    	
    	private boolean isUpdate;
    	/**
    	 * Re-armed only by reset, so a stop and start does not send the 20-minute notification
    	 * again in the same run.
    	 */
    	public boolean ntfOnce = true;
    	
    	public void start() {
    		
    		isUpdate = true;
    		handleMessage(new Message());
    	}

    	public void stop() {
    		
    		isUpdate = false;
    	}

    	public void reset() {
    		
    		ntfOnce = true;
    		isUpdate = false;
    		
    		minute = 0;
    		second = 0;
    		m_second = 0;
    		
            timer_m.setText(String.format("%1$02d", minute));
            timer_s.setText(String.format("%1$02d", second));
            timer_ms.setText(String.format("%1$01d", m_second));
            
    		// isUpdate is false here, so this message only reaches handleMessage and does nothing.
    		this.sendMessageDelayed(this.obtainMessage(0), 10);
    	}

        @Override
        public void handleMessage(Message msg) {
            if (isUpdate) {
                // Dropping any queued tick before posting a new one keeps a single chain, even
                // when start calls handleMessage while a message is still pending.
                this.removeMessages(0);
                update();
                this.sendMessageDelayed(this.obtainMessage(0), 10);

                // Fires once when the displayed minutes reach 20.
                if (minute >= 20 && ntfOnce == true) {
                	ntfOnce = false;
                	sendNotification();
                }
                
                // calcOnTimer is not reset by stop, so its count carries across pauses; calculate
                // runs on every 20th tick, about every 200 ms or longer.
                calcOnTimer++;
                
                if (calcOnTimer >= 20) {
            		clc.calculate();
            		calcOnTimer = 0;
                }
            }
        }
    }
    
    /**
     * Each method clamps its counter at zero, then looks up its TextView through the outer
     * activity and shows the value.
     */
    class buttonAction {
    	
    	public void setsuUpdateCountView(){
    		
			if (setsuCount < 0)
				setsuCount = 0;

    		TextView countView = (TextView) MainActivity.this.findViewById(R.id.textView_setsuCount);
    		countView.setText(String.valueOf(setsuCount));
		}

		public void datsuUpdateCountView() {

			if (datsuCount < 0)
				datsuCount = 0;

			TextView countView = (TextView) MainActivity.this.findViewById(R.id.textView_datsuCount);
			countView.setText(String.valueOf(datsuCount));
		}

		public void canUpdateCountView() {

			if (canCount < 0)
				canCount = 0;

			TextView countView = (TextView) MainActivity.this.findViewById(R.id.textView_canCount);
			countView.setText(String.valueOf(canCount));
		}

		public void stallUpdateCountView() {

			if (stallCount < 0)
				stallCount = 0;

			TextView countView = (TextView) MainActivity.this.findViewById(R.id.textView_stallCount);
			countView.setText(String.valueOf(stallCount));
		}

		public void safecheckUpdateCountView() {

			if (safecheckCount < 0)
				safecheckCount = 0;

			TextView countView = (TextView) MainActivity.this.findViewById(R.id.textView_safecheckCount);
			countView.setText(String.valueOf(safecheckCount));
		}

		public void gearUpdateCountView() {

			if (gearCount < 0)
				gearCount = 0;

			TextView countView = (TextView) MainActivity.this.findViewById(R.id.textView_gearCount);
			countView.setText(String.valueOf(gearCount));
		}

		public void tireUpdateCountView() {

			if (tireCount < 0)
				tireCount = 0;

			TextView countView = (TextView) MainActivity.this.findViewById(R.id.textView_tireCount);
			countView.setText(String.valueOf(tireCount));
		}
    	
    }
    
    class calcFunc {

    	/**
    	 * Rebuilds every score from scratch on each call, using the counters, the stopwatch
    	 * fields, the three checkboxes and the basetime_list preference.
    	 */
    	public void calculate() {
			// 基礎時間設定処理 >>
        	SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        	String btPref = sPref.getString("basetime_list", "2");
        	final int btPrefint = Integer.parseInt(btPref);
			
			// The preference picks base and over-time limits in minutes; the default "2" gives 4
			// and 9 minutes, and any unlisted value gives 3 and 8.
			switch (btPrefint) {

			case 0:
				baseTime = 2;
				overTime = 7;
				break;

			case 1:
				baseTime = 3;
				overTime = 8;
				break;
				
			case 2:
				baseTime = 4;
				overTime = 9;
				break;
				
			case 3:
				baseTime = 5;
				overTime = 10;
				break;
			
			case 4:
				baseTime = 3;
				overTime = 9;
				break;
				
			default:
				baseTime = 3;
				overTime = 8;
				break;
			}

			// Converted to seconds to compare with totalTime: 4 and 9 minutes become 240 and 540.
			baseTime = baseTime * 60;
			overTime = overTime * 60;
			// 基礎時間設定処理 <<

			// 技の点数設定処理 >>

        	// 各種加点設定
    		startP = 0;
    		// Bonuses are zeroed each call so an unchecked box adds nothing; stlPoint becomes 3 +
    		// 5 = 8.
    		goalP = 0;
    		oneHand = 0;
    		exPoint = 3;
    		exPoint2 = 5;
    		stlPoint = exPoint + exPoint2;

    		// 基本点数設定
        	sdkScore = setsuCount * 10 + datsuCount * 20 + canCount * 20;

            // 時間点数設定
        	totalTime = minute * 60 + second;
        	
        	final double totalTime_d = totalTime;
        	final double baseTime_d = baseTime;
        	
        	// Each two seconds past the base time adds one point, rounded up; doubles keep the
        	// half. Example: base 240 s, totalTime 245 s gives ceil(5 / 2) = 3, while int division
        	// would give 2.
        	if (totalTime <= baseTime) timeScore = 0;
        	else timeScore = (int)Math.ceil((totalTime_d - baseTime_d) / 2);

        	// 加点点数設定
        	final CheckBox checkBox_sp = (CheckBox) findViewById(R.id.checkBox_sp);
        	final boolean isChecked_sp = checkBox_sp.isChecked();
        	// Checked boxes add 30 for start, 50 for goal and exPoint, 3, for one hand.
        	if (isChecked_sp == true) startP = 30;

        	final CheckBox checkBox_gp = (CheckBox) findViewById(R.id.checkBox_gp);
        	final boolean isChecked_gp = checkBox_gp.isChecked();
        	if (isChecked_gp == true) goalP = 50;

        	final CheckBox checkBox_1hand = (CheckBox) findViewById(R.id.checkBox_oneHand);
        	final boolean isChecked_1hand = checkBox_1hand.isChecked();
        	if (isChecked_1hand == true) oneHand = exPoint;

        	// Example: start checked, 1 stall, 2 gear, 0 tire, 0 safecheck gives 30 + 8 + 6 = 44.
        	optScore = startP + goalP + oneHand + stallCount * stlPoint
        			+ gearCount * exPoint + tireCount * exPoint
        			+ safecheckCount * exPoint;
        	
        	// With the examples above: 40 + 3 + 44 = 87.
        	totalScore = sdkScore + timeScore + optScore;
        	// 技の点数設定処理 <<

			// テキスト出力処理 >>
			// 合計点表示処理
    		TextView totalView = (TextView) findViewById(R.id.textView_totalCount);
			totalView.setText(String.valueOf(totalScore));

			// SDK点表示処理
    		TextView sdkView = (TextView) findViewById(R.id.textView_sdkCount);
			sdkView.setText(String.valueOf(sdkScore));
			
			// 基準上過処理
			TextView chkoutView = (TextView) findViewById(R.id.textView_OutText);
			
			// An SDK score over 200 and a time at or past overTime each pick a message; both
			// together give the combined text, and neither leaves a single space. Example: SDK 220
			// with 600 s against a 540 s limit gives the combined message.
			if (sdkScore > 200) {
				if (totalTime >= overTime) {
					chkoutView.setText("T.O.,D.O.です。");
				} else {
					chkoutView.setText("D.O.です。");
				}
			} else if (totalTime >= overTime) 
				chkoutView.setText("T.O.です。");
			else
				chkoutView.setText(" ");
			// テキスト出力処理 <<
    	}
    }
}
