/*
 * First step of account deletion: the user picks one of seven reasons, each a row with a radio
 * button, and the seventh enables a free-text field. Done only shows a Toast until a reason is
 * chosen. After that it opens DeleteAccountTermActivity with the reason text and its index.
 * Parallel arrays of seven views are filled in init, and click handling finds a row through the
 * index stored in its tag.
 */
package com.telredex.app.pts.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;

public class DeleteAccountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * tvContent, contentLayout and radioButtons are parallel arrays sized in onCreate and filled
     * in init, all indexed 0 to 6 by row.
     */
    private TextView[] tvContent;
    private View[] contentLayout;
    private TextView tvDone;
    /**
     * Loaded from a string array resource, which needs at least seven entries for init to fill
     * every row.
     */
    private String[] reasons;
    private RadioButton[] radioButtons;
    /**
     * Becomes true on the first selection and is never set back to false.
     */
    private Boolean isDone;
    /**
     * Starts at 0, but Done is refused until a row has actually been tapped.
     */
    private int LastSelected;
    private EditText editContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDone = false;
        LastSelected = 0;
        reasons = getResources().getStringArray(R.array.delete_account_reason);
        contentLayout = new View[7];
        tvContent = new TextView[7];
        radioButtons = new RadioButton[7];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delete_account, container, false);
        init(v);
        return v;
    }

    private void init(View v) {

        v.findViewById(com.ogq.phonethemeshop.R.id.btn_back).setOnClickListener(this);
        tvDone = (TextView) v.findViewById(com.ogq.phonethemeshop.R.id.done_text);
        v.findViewById(com.ogq.phonethemeshop.R.id.done).setOnClickListener(this);
        editContent = (EditText) v.findViewById(R.id.content_edittext);

        contentLayout[0] = v.findViewById(R.id.select_layout0);
        contentLayout[1] = v.findViewById(R.id.select_layout1);
        contentLayout[2] = v.findViewById(R.id.select_layout2);
        contentLayout[3] = v.findViewById(R.id.select_layout3);
        contentLayout[4] = v.findViewById(R.id.select_layout4);
        contentLayout[5] = v.findViewById(R.id.select_layout5);
        contentLayout[6] = v.findViewById(R.id.select_layout6);

        // Each row and its radio button get the row index as tag and this fragment as listener, so
        // a tap on either one selects that row.
        for(int i=0; i<tvContent.length;i++){
            tvContent[i] = (TextView) contentLayout[i].findViewById(com.mobon.sdk.R.id.content);
            tvContent[i].setText(reasons[i]);
            radioButtons[i] = (RadioButton) contentLayout[i].findViewById(com.mobon.sdk.R.id.radio);
            radioButtons[i].setOnClickListener(this);
            radioButtons[i].setTag(i);
            contentLayout[i].setOnClickListener(this);
            contentLayout[i].setTag(i);
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == com.ogq.phonethemeshop.R.id.btn_back) {
            getActivity().onBackPressed();
        } else if (id == com.ogq.phonethemeshop.R.id.done) {
            if(isDone){
                Intent intent = new Intent(getActivity(), DeleteAccountTermActivity.class);
                // Index 6 is the free-text reason, so the typed text is sent (possibly empty)
                // instead of the resource string; SELECT_POS travels as a String.
                if(LastSelected == 6)
                    intent.putExtra("CONTENT", editContent.getText().toString());
                else
                    intent.putExtra("CONTENT", reasons[LastSelected]);
                intent.putExtra("SELECT_POS", String.valueOf(LastSelected));
                startActivity(intent);
            }
            else{
                Toast.makeText(getActivity(), R.string.delete_account_choose_reason_toast, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Row ids fall through to selection. Every row's radio button has the same id, so one
            // check covers all seven, and any other id returns with no change.
            switch (id) {
                case R.id.select_layout0:
                case R.id.select_layout1:
                case R.id.select_layout2:
                case R.id.select_layout3:
                case R.id.select_layout4:
                case R.id.select_layout5:
                case R.id.select_layout6:
                    break;
                default:
                    if (id != com.mobon.sdk.R.id.radio) return;
            }
            int pos = (int) view.getTag();
            // Only the tapped row stays checked: tapping row 2 unchecks the others and sets
            // LastSelected to 2. The field's final enabled state comes from the last pass, after
            // button 6 has its new state, so it ends enabled only when row 6 was tapped.
            for(int i=0; i<7; i++){
                radioButtons[i].setChecked(i == pos);
                if(i == pos)
                    LastSelected = i;
                if(radioButtons[6].isChecked()){
                    editContent.setEnabled(true);
                    showSoftKeyboard(editContent);
                }
                else
                    editContent.setEnabled(false);
            }

            // Marks a choice as made and gives the Done label its active background.
            isDone = true;
            tvDone.setBackgroundResource(R.drawable.selector_btn_bg_main_radius_3);
        }
    }

    /**
     * Focus is requested first so that showSoftInput acts on the focused field.
     */
    public void showSoftKeyboard(View view){
        InputMethodManager imm =
                (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

}
