/*
 * Builds and shows a numeric password pad inside a full-screen PopupWindow over an Activity, with
 * the digit labels reshuffled on every show. A caller creates it with a hint, may set an anchor
 * view and a callback, then calls show(text). show hides the system keyboard and builds the whole
 * panel in code: a title, a masked single-line field, and four rows of keys. It then attaches a
 * listener object, built with this instance, to each key and relabels the ten digit keys from
 * initButtonText. The field, its Editable and the callback sit in package-visible fields that
 * holders of this instance can reach.
 */
package com.fentenix.fastpay.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.android.res.R;
import com.fentenix.fastpay.util.DensityUtil;

import java.lang.reflect.Method;
import java.util.Random;

public final class SecureKeyboard {
	
    private Activity activity;
    private View contentView;
    PopupWindow mPopupWindow;
    String text;
    
    /**
     * Read only inside show, so setAnchorView must be called before show to take effect; when
     * null, the popup is placed against the first child of the activity's content frame instead.
     */
    private View anchorView;
    
    /**
     * Set on every show call; a non-empty value is written into the field with the cursor at its
     * end.
     */
    private String initialText = new String();
    

    
    //输入框最大位数
    private int maxLength = 50;
    //输入框提示信息
    private String hint = new String();
   
    /**
     * Reassigned on each show to the field found by id in the newly built view tree.
     */
    EditText etText;
    /**
     * The live Editable behind etText, taken after the length filter and initial text are applied,
     * so edits through it change the visible field.
     */
    Editable eT;
    
    KeyboardCallback callback;
    
    /**
     * Button element
     */
    Button button1;
    Button button2;
    Button button3;

  
    Button button4;
    Button button5;
    Button button6;
    Button button7;
    Button button8;
    Button button9;
    Button button0;
    
    private Button del_button;
    private Button clean_button;
    private Button confirm_button;

    /**
     * maxLength is forced to 3 here, overriding the field initialiser of 50, so the input filter
     * in show caps typed text at three characters. hint must be non-null, because show calls
     * hint.length().
     */
    public SecureKeyboard(Activity activity, String hint) {
        this.activity = activity;
        this.hint = hint;
        maxLength = 3;
    }

    /**
     * Produces the digits 0–9 each exactly once, in random order, for use as key labels. Unfilled
     * slots hold the default 0, so drawing 0 always matches an existing element and fails the
     * duplicate scan. The only way 0 gets placed is the zeroPending branch, which leaves slot i at
     * 0 and ends that slot's loop. A nonzero draw is accepted only when no slot holds it yet.
     */
    private static int[] initButtonText() {
        //乱序
        Random rand1 = new Random();
        int array[] = new int[10];
        boolean flag;
        // the first drawn 0 is placed by leaving the current slot at its default value
        boolean zeroPending = true;
        int indexA;
        for (int i = 0; i < 10; i++) {
            flag = true;

            while (flag) {
                indexA = rand1.nextInt(10);
                // Consumed once: after this branch fires, later draws of 0 keep looping until a
                // new nonzero digit comes up, because 0 is already present.
                if (indexA == 0 && zeroPending) {
                    zeroPending = false;
                    flag = false;
                }
                boolean unused = false;
                // Scans the whole array; unused ends true only if the last comparison also missed,
                // that is, indexA appears nowhere. Example: array {3,0,0,...}, draw 3 → match at
                // j=0 → rejected.
                for (int j = 0; j < array.length; j++) {
                    if (indexA == array[j]) {
                        unused = false;
                        break;
                    }
                    unused = true;
                }

                // Storing indexA and breaking moves on to slot i+1; a rejected draw repeats the
                // while loop for the same slot.
                if (unused) {
                    array[i] = indexA;
                    break;
                }
            }

        }

        return array;


    }


    public final void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    
    public final void setCallback(KeyboardCallback callback) {
		this.callback = callback;
	}
    
    /**
     * text must be non-null because its length is read. Each call builds a fresh view tree, new
     * Button objects and a new PopupWindow, and overwrites mPopupWindow and the button fields with
     * them.
     */
    public final void show(final String text) {
    	initialText = text;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    	View v = activity.getCurrentFocus();
        if (v != null) {
            // Closes the system input method for whichever view currently has focus, so it does
            // not sit over or behind the popup; with no focused view this step is skipped.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    	LinearLayout vmain = new LinearLayout(activity);
        RelativeLayout.LayoutParams cardinfopra = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the panel to the bottom of the RelativeLayout it is later added to (allView);
        // margins are raw pixels, not dp.
        cardinfopra.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM);    
        cardinfopra.setMargins(24, 0, 24, 24);
        ViewGroup.LayoutParams mainpra = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        
		int padding = 10;
		vmain.setPadding(padding, padding, padding, padding);
        
        vmain.setLayoutParams(cardinfopra);
        
        vmain.setOrientation(LinearLayout.VERTICAL);
        
        // Three-stop vertical gradient with a 1dp border and 6dp corners, converted through
        // DensityUtil so they scale with screen density.
        int[] allColor = { Color.parseColor("#91979c"), Color.parseColor("#697076"), Color.parseColor("#2d343c") };
        float roundRadius = DensityUtil.dipToPx(6.0F, activity);
        GradientDrawable panelDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, allColor);
        panelDrawable.setShape(GradientDrawable.RECTANGLE);
        panelDrawable.setStroke(DensityUtil.dipToPx(1.0F, activity), Color.parseColor("#212a37"));
        panelDrawable.setCornerRadius(roundRadius);
        vmain.setBackgroundDrawable(panelDrawable);
        
        /** 标题 **/
        TextView titleView = new TextView(activity);
        titleView.setText("一键支付安全键盘");
        titleView.setTextSize(20.0F);
        titleView.setTextColor(Color.parseColor("#d4dce3"));
        titleView.setPadding(5, 5, 3, 3);
        android.widget.LinearLayout.LayoutParams text_para = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vmain.addView(titleView, text_para);

        /**
         * 输入框
         */
        EditText textview = new EditText(activity);
        textview.setHint("请输入密码");
        // A string resource constant doubles as the view id; the same constant is used below to
        // find this field again.
        textview.setId(R.string.card_end_dim);
        textview.setSingleLine(true);
        textview.setTextSize(16.0F);
        // The password variation masks typed characters.
        textview.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        android.widget.LinearLayout.LayoutParams text_pra = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vmain.addView(textview, text_pra);
        /**
         * 内容区布局，包括数字键盘，删除键盘等按钮
         */
        final ViewGroup.LayoutParams minlypa = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout one_column = new LinearLayout(activity);
        one_column.setLayoutParams(mainpra);
        one_column.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout two_column = new LinearLayout(activity);
        two_column.setLayoutParams(mainpra);
        two_column.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout three_column = new LinearLayout(activity);
        three_column.setLayoutParams(mainpra);
        three_column.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout four_column = new LinearLayout(activity);
        four_column.setLayoutParams(mainpra);
        four_column.setOrientation(LinearLayout.HORIZONTAL);

        button0 = new Button(activity);
        button0.setId(R.string.card_info);
        button0.setText("0");
        button0.setTextSize(20.0F);

        
        button0.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        // Width 0 with weight 1 splits each row evenly among its weight-1 keys: four digit keys
        // per row in rows one and two.
        android.widget.LinearLayout.LayoutParams buttonpara = new android.widget.LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonpara.weight = 1;
        int space2 = 3;
        buttonpara.setMargins(space2, space2, space2, space2);

        one_column.addView(button0, buttonpara);


        button1 = new Button(activity);
        button1.setId(R.string.img);
        button1.setText("1");
        button1.setTextSize(20.0F);

        
        button1.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        one_column.addView(button1, buttonpara);

        button2 = new Button(activity);
        button2.setId(R.string.app_title);
        button2.setText("2");
        button2.setTextSize(20.0F);

        
        
        button2.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        one_column.addView(button2, buttonpara);

        button3 = new Button(activity);
        button3.setId(R.string.Ensure);
        button3.setText("3");
        button3.setTextSize(20.0F);

       
        button3.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        one_column.addView(button3, buttonpara);

        button4 = new Button(activity);
        button4.setId(R.string.exit_success);
        button4.setText("4");
        button4.setTextSize(20.0F);

        
        
        button4.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        button5 = new Button(activity);
        button5.setId(R.string.bank_or_mobile_no_null);
        button5.setText("5");
        button5.setTextSize(20.0F);

       
        button5.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        button6 = new Button(activity);
        button6.setId(R.string.bank_card_psw);
        button6.setText("6");
        button6.setTextSize(20.0F);

        
        button6.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        button7 = new Button(activity);
        button7.setId(R.string.bank_name);
        button7.setText("7");
        button7.setTextSize(20.0F);

       
        button7.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        two_column.addView(button4, buttonpara);
        two_column.addView(button5, buttonpara);
        two_column.addView(button6, buttonpara);
        two_column.addView(button7, buttonpara);

        button8 = new Button(activity);
        button8.setId(R.string.card_no);
        button8.setText("8");
        button8.setTextSize(20.0F);
        button8.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        button9 = new Button(activity);
        button9.setId(R.string.card_type);
        button9.setText("9");
        button9.setTextSize(20.0F);
        button9.setBackgroundDrawable(KeyboardDrawables.digitBackground(activity));

        del_button = new Button(activity);
        del_button.setId(R.string.pay_amount_tip);
        del_button.setText("删除");
        del_button.setTextSize(20.0F);
        del_button.setBackgroundDrawable(KeyboardDrawables.actionBackground(activity));
        
        three_column.addView(button8, buttonpara);
        three_column.addView(button9, buttonpara);

        android.widget.LinearLayout.LayoutParams buttonpara_two = new android.widget.LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Weight 2 makes an action key twice as wide as a digit key. In row three (8, 9, delete)
        // total weight is 4, so delete takes half the row; in row four, clear and confirm take
        // half each.
        buttonpara_two.weight = 2;
        buttonpara_two.setMargins(space2, space2, space2, space2);
        three_column.addView(del_button, buttonpara_two);

        clean_button = new Button(activity);
        clean_button.setId(R.string.pay_amount);
        clean_button.setText("清空");
        clean_button.setTextSize(20.0F);
        clean_button.setBackgroundDrawable(KeyboardDrawables.actionBackground(activity));

        confirm_button = new Button(activity);
        confirm_button.setId(R.string.input_card_no);
        confirm_button.setText("确定");
        confirm_button.setTextSize(20.0F);
        confirm_button.setBackgroundDrawable(KeyboardDrawables.actionBackground(activity));

        four_column.addView(clean_button, buttonpara_two);
        four_column.addView(confirm_button, buttonpara_two);


        vmain.addView(one_column, minlypa);
        vmain.addView(two_column, minlypa);
        vmain.addView(three_column, minlypa);
        vmain.addView(four_column, minlypa);

        RelativeLayout allView = new RelativeLayout(activity);
		allView.setBackgroundDrawable(KeyboardDrawables.panelBackground());
		allView.addView(vmain);

		contentView = allView;
		// Looks the field up by the id set on textview, so etText is that same EditText.
		etText = contentView.findViewById(R.string.card_end_dim);
		// Not focusable, so taps cannot raise the system keyboard; text arrives only through the
		// key listeners.
		etText.setFocusable(false);
		if (initialText.length() > 0) {
			etText.setText(initialText);
			etText.setSelection(initialText.length());
		}

		// Set after the initial setText, so initialText is not trimmed by the filter; later edits
		// are capped at maxLength (3 via the constructor).
		etText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		
		// keep the system keyboard from showing when the field gets focus
		Class<?> cls = etText.getClass();
		Method setShowSoftInputOnFocus;
		try {
			// getMethod finds only public methods; if it is absent or the call throws, the
			// exception is swallowed and the field stays non-focusable anyway.
			setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",	new Class[] { boolean.class });
			setShowSoftInputOnFocus.setAccessible(true);
			setShowSoftInputOnFocus.invoke(etText, new Object[] { Boolean.FALSE });
			
		} catch (Exception e) {

		}
		
		eT = etText.getEditableText(); // 获得内容
		// An empty hint keeps the default password prompt set when the field was built.
		if (hint.length() != 0) {
			etText.setHint(hint);
		}

		// Re-fetches the buttons by their ids from the new tree; they resolve to the same objects
		// created above.
		button0 = contentView.findViewById(R.string.card_info);
		button1 = contentView.findViewById(R.string.img);
		button2 = contentView.findViewById(R.string.app_title);
		button3 = contentView.findViewById(R.string.Ensure);
		button4 = contentView.findViewById(R.string.exit_success);
		button5 = contentView.findViewById(R.string.bank_or_mobile_no_null);
		button6 = contentView.findViewById(R.string.bank_card_psw);
		button7 = contentView.findViewById(R.string.bank_name);
		button8 = contentView.findViewById(R.string.card_no);
		button9 = contentView.findViewById(R.string.card_type);

		del_button = contentView.findViewById(R.string.pay_amount_tip);
		clean_button = contentView.findViewById(R.string.pay_amount);
		confirm_button = contentView.findViewById(R.string.input_card_no);

		// Each listener gets this instance, so it can use the shared field, Editable and callback.
		button0.setOnClickListener(new DigitClickListener(this));
		button1.setOnClickListener(new Digit1ClickListener(this));
		button2.setOnClickListener(new Digit2ClickListener(this));
		button3.setOnClickListener(new Digit3ClickListener(this));
		button4.setOnClickListener(new Digit4ClickListener(this));
		button5.setOnClickListener(new Digit5ClickListener(this));
		button6.setOnClickListener(new Digit6ClickListener(this));
		button7.setOnClickListener(new Digit7ClickListener(this));
		button8.setOnClickListener(new Digit8ClickListener(this));
		button9.setOnClickListener(new Digit9ClickListener(this));
		
		del_button.setOnClickListener(new DeleteClickListener(this));
		clean_button.setOnClickListener(new ClearClickListener(this));
		confirm_button.setOnClickListener(new ConfirmClickListener(this));
       
        
        // Replaces the 0–9 labels set during construction, so key positions differ between shows.
        // Example: if buttonName[0] is 7, the leftmost key in the first row reads "7".
        int[] buttonName = initButtonText();

        button0.setText((buttonName[0]) + "");
        
        button1.setText((buttonName[1]) + "");
        button2.setText((buttonName[2]) + "");
        button3.setText((buttonName[3]) + "");
        button4.setText((buttonName[4]) + "");
        button5.setText((buttonName[5]) + "");
        button6.setText((buttonName[6]) + "");
        button7.setText((buttonName[7]) + "");
        button8.setText((buttonName[8]) + "");
        button9.setText((buttonName[9]) + "");

        Display display = activity.getWindowManager().getDefaultDisplay();
        // Focusable popup sized to the full display, so it covers the screen and takes touch and
        // key input while shown.
        mPopupWindow = new PopupWindow(contentView, display.getWidth(), display.getHeight(), true);
        mPopupWindow.setBackgroundDrawable(KeyboardDrawables.panelBackground());
        
        if(anchorView != null) {
        	// BOTTOM|LEFT gravity makes the offsets measure 120 px from the left edge and 120 px
        	// up from the bottom.
        	mPopupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, 120, 120);
        } else {
        	// No anchor given: uses the activity's root content view as the token view, with zero
        	// offsets.
        	mPopupWindow.showAtLocation(((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        }
  
        mPopupWindow.update();
    }

}
