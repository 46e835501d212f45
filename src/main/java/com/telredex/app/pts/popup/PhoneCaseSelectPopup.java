/*
 * Shows a title-less dialog fragment whose content depends on a mode integer: a list of phone
 * models, a list of case types, a chooser between background and sticker, or an image source
 * chooser for backgrounds or stickers. showPopup dismisses any dialog already under the same tag,
 * builds an instance through newInstance, and adds it in a transaction posted to the handler.
 * onCreateView then inflates the layout for that mode and wires its views. Choices are reported
 * through the PhoneCaseListener given at creation, most of them followed by dismiss, and onDismiss
 * forwards to the same listener. The inner adapter reads the enclosing mode and item arrays to
 * build its rows.
 */
package com.telredex.app.pts.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.packet.pts.CaseItem;
import com.telredex.packet.pts.PhoneItem;

import java.text.DecimalFormat;

public class PhoneCaseSelectPopup extends DialogFragment {
    /**
     * Mode chosen in newInstance. onCreateView and the adapter both branch on it, and a value
     * other than the five below inflates nothing, so onCreateView returns the still-null view.
     */
    private int mType;
    public static final int PHONE_SELECT = 0;
    public static final int PHONE_CASE = 1;
    public static final int IMAGE_TYPE = 2;
    public static final int IMAGE_SELECT = 3;
    public static final int STICKER_SELECT = 4;

    /**
     * Codes passed to selectNumber by the image type chooser. initImageSelect also takes them to
     * pick between the background and sticker wording.
     */
    public static final int IMAGE_TYPE_BG = 201;
    public static final int IMAGE_TYPE_STICKER = 202;

    public static final int STICKER_IMAGE_SEELCT_RECOMMEND = 301;
    public static final int STICKER_IMAGE_SELECT_GALLERY = 302;
    public static final int STICKER_IMAGE_SELECT_PTS = 303;

    /**
     * Codes reported by the background source chooser, one for each of its four rows.
     */
    public static final int BG_IMAGE_SELECT_RECOMMEND = 401;
    public static final int BG_IMAGE_SELECT_GALLERY = 402;
    public static final int BG_IMAGE_SELECT_PTS = 403;
    public static final int BG_IMAGE_DELETE = 404;

    private PhoneCaseListener caseListener;

    private final int resource = R.layout.popup_phone_select_layout;

    public void setCaseListener(PhoneCaseListener caseListener) {
        this.caseListener = caseListener;
    }
    
    /**
     * Sorts the untyped list by its runtime array class: a PhoneItem[] fills mPhoneItems, a
     * CaseItem[] fills mCaseItems, and anything else, or null, leaves both unset, so the matching
     * list shows zero rows. The values are written straight into fields, not into an arguments
     * Bundle.
     */
    public static PhoneCaseSelectPopup newInstance(int index, Object[] list, boolean mbAddCaseManual, PhoneCaseListener l) {
        final PhoneCaseSelectPopup c = new PhoneCaseSelectPopup();
        c.caseListener = l;
        if( list != null ) {
        	// Class names must match exactly: a PhoneItem[] of length 3 goes to mPhoneItems, while
        	// an Object[] that holds PhoneItem elements falls through to the last branch.
        	if(list.getClass().getName().equals(PhoneItem[].class.getName())) {
        		c.mPhoneItems = (PhoneItem[]) list;
        	} else if( list.getClass().getName().equals(CaseItem[].class.getName())) {
        		c.mCaseItems = (CaseItem[]) list;
        	} else {
        		c.mPhoneItems = null;
        		c.mCaseItems = null;
        	}
        } else {
        	c.mPhoneItems = null;
        	c.mCaseItems = null;
        }
            
        c.mType = index;
		c.bAddCaseManual = mbAddCaseManual;
        
        return c;
    }

    /**
     * Only one dialog is kept under the tag phoneSelectPopup. A failure while dismissing the old
     * one, such as a fragment under that tag that is not a DialogFragment, is swallowed.
     */
    public static void showPopup(FragmentActivity activity, int index, Object[] list, boolean mbAddCaseManual, PhoneCaseListener l) {
    	final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    	final String tag = "phoneSelectPopup";

    	final Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
    	try {
    		if (f != null) {
    			((DialogFragment) f).dismiss();
    		}
    	} catch (Exception e) {
    		// 예외처리.-_-
    	}

        final DialogFragment fr = newInstance( index, list, mbAddCaseManual, l );

        // 페이드 인/아웃 팝업 애니메이션.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);        
        // The add and commit run in a Runnable posted with a 1 ms delay on a Handler for the
        // calling thread's looper, so they happen after the current message finishes.
        // commitAllowingStateLoss lets the commit go ahead even if the activity state has been
        // saved by then.
        new Handler().postDelayed(new Runnable() {
    		@Override
			public void run() {
    			ft.add(fr, tag);

                ft.commitAllowingStateLoss();
			}
		}, 1);        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the title bar; passing 0 as the theme keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    	// The listener hears about every dismissal, whether it comes from a selection in this
    	// popup or from the user cancelling the dialog.
    	if( caseListener != null )
    		caseListener.onDismiss();
        super.onDismiss(dialog);
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int resource;
        boolean bAttach = false;
        // Both list modes share one layout and differ only in the init method. The two image
        // chooser modes share another layout and pass their image type code.
        if(mType == PHONE_SELECT) {
            resource = R.layout.popup_phone_select_layout;
            view = inflater.inflate(resource, container, bAttach);
            initPhoneList();
        } else if(mType == PHONE_CASE) {
            resource = R.layout.popup_phone_select_layout;
            view = inflater.inflate(resource, container, bAttach);
            initCaseList();
        } else if(mType == IMAGE_TYPE) {
            resource = R.layout.popup_phone_image_type_layout;
            view = inflater.inflate(resource, container, bAttach);
            initImageType();
        } else if(mType == IMAGE_SELECT) {
            resource = R.layout.popup_phone_image_select_layout;
            view = inflater.inflate(resource, container, bAttach);
            initImageSelect(IMAGE_TYPE_BG);
        } else if(mType == STICKER_SELECT) {
            resource = R.layout.popup_phone_image_select_layout;
            view = inflater.inflate(resource, container, bAttach);
            initImageSelect(IMAGE_TYPE_STICKER);
        }

        return view;
    }
    
    private PhoneItem[] mPhoneItems;
    private CaseItem[] mCaseItems;
    private ListView mPhoneListView;
	private boolean bAddCaseManual;


    /**
     * Must run after view is inflated, because it looks up the title and the list inside it. The
     * phone array may be null, in which case the adapter yields zero rows.
     */
    public void initPhoneList() {
        final TextView titleText = (TextView) view.findViewById(R.id.popup_title);
        titleText.setText(R.string.smartphone_type);

        mPhoneListView = (ListView) view.findViewById(R.id.phone_select_list);
        final PhoneListAdapter phoneAdapter = new PhoneListAdapter(getActivity(), mPhoneItems);
        mPhoneListView.setAdapter(phoneAdapter);
    }

    /**
     * Uses the same list view as phone mode, but the case constructor lets a trailing link row be
     * added when bAddCaseManual is set.
     */
    public void initCaseList() {
        final TextView titleText = (TextView) view.findViewById(R.id.popup_title);
        titleText.setText(R.string.casetype_title);

        mPhoneListView = (ListView) view.findViewById(R.id.phone_select_list);
        final PhoneListAdapter caseAdapter = new PhoneListAdapter(getActivity(), mCaseItems, bAddCaseManual);
        mPhoneListView.setAdapter(caseAdapter);
    }

    /**
     * Unlike the source choosers, these rows report their code without dismissing, which leaves
     * closing to the listener or the user.
     */
    public void initImageType() {
        final LinearLayout linearBg = (LinearLayout) view.findViewById(R.id.image_type_bg);
        linearBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caseListener.selectNumber(IMAGE_TYPE_BG);
            }
        });

        final LinearLayout linearSticker = (LinearLayout) view.findViewById(R.id.image_type_sticker);
        linearSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caseListener.selectNumber(IMAGE_TYPE_STICKER);
            }
        });
    }

    /**
     * type picks the title and the codes each row reports. IMAGE_TYPE_BG wires all four rows, and
     * any other value hides the pts row and wires the other three. Each click calls selectNumber
     * first and then dismiss, so the listener's onDismiss follows the selection.
     */
    public void initImageSelect(int type) {
        final TextView untvTitle = (TextView) view.findViewById(R.id.image_select_title);
        if(type == IMAGE_TYPE_BG) {
            untvTitle.setText(R.string.put_bg_image);
            view.findViewById(R.id.recommend_image_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseListener.selectNumber(BG_IMAGE_SELECT_RECOMMEND);
                    dismiss();
                }
            });
            view.findViewById(R.id.gallary_image_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseListener.selectNumber(BG_IMAGE_SELECT_GALLERY);
                    dismiss();
                }
            });
            view.findViewById(R.id.pts_image_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseListener.selectNumber(BG_IMAGE_SELECT_PTS);
                    dismiss();
                }
            });
            view.findViewById(R.id.image_delete_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseListener.selectNumber(BG_IMAGE_DELETE);
                    dismiss();
                }
            });

        } else {
            untvTitle.setText(R.string.put_sticker_image);
            view.findViewById(R.id.recommend_image_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseListener.selectNumber(STICKER_IMAGE_SEELCT_RECOMMEND);
                    dismiss();
                }
            });
            view.findViewById(R.id.gallary_image_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseListener.selectNumber(STICKER_IMAGE_SELECT_GALLERY);
                    dismiss();
                }
            });
            // The sticker chooser has no pts source, so that row is hidden rather than wired.
            view.findViewById(R.id.pts_image_layout).setVisibility(View.GONE);
            view.findViewById(R.id.image_delete_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseListener.selectNumber(BG_IMAGE_DELETE);
                    dismiss();
                }
            });
        }
    }
    
	/**
	 * Serves both list modes. It reads the enclosing fragment's mType and bAddCaseManual, so the
	 * mode decides which array is shown and whether the extra row exists.
	 */
	public class PhoneListAdapter extends BaseAdapter {
		private PhoneItem[] aPhoneItems;
		private CaseItem[] aCaseItems;
		private LayoutInflater aInflater;
		private Context mContext;
		/**
		 * Scratch fields overwritten by every getView call; they carry no state from one row to
		 * the next.
		 */
		private View aView;
		private ViewHolder aHolder;
		private final int aResource;
		private boolean addCaseManual = false;

		/**
		 * Stored as each row view's tag, so recycled rows skip the findViewById lookup.
		 */
		public class ViewHolder {
			private TextView mTextView;
		}
		
		public PhoneListAdapter( Context context, CaseItem[] items, boolean b ) {
			aResource = R.layout.adapter_phonelist_layout;
			mContext = context;
			aCaseItems = items;
			addCaseManual = b;
			aInflater = LayoutInflater.from(context);			
		}
		
		public PhoneListAdapter( Context context, PhoneItem[] items ) {
			aResource = R.layout.adapter_phonelist_layout;
			mContext = context;
			aPhoneItems = items;
			aInflater = LayoutInflater.from(context);			
		}

		/**
		 * Case mode adds one row for the manual link when it is enabled, so 4 cases give 5 rows. A
		 * null or empty case array gives 0 rows even with the link enabled, so the link never
		 * appears on its own.
		 */
		@Override
		public int getCount() {
			if(mType == PHONE_SELECT) {
				if( aPhoneItems == null || aPhoneItems.length == 0 )
					return 0;
				else
					return aPhoneItems.length;	
			} else if(mType == PHONE_CASE) {
				if( aCaseItems == null || aCaseItems.length == 0 )
					return 0;
				else {
					if (bAddCaseManual)
						return aCaseItems.length + 1;
					else
						return aCaseItems.length;
				}
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// New rows are inflated without a parent and tagged with a fresh holder; recycled rows
			// take the holder back from their tag.
			if( convertView == null ) {
				aView = aInflater.inflate(aResource, null);
				aHolder = new ViewHolder();
				aHolder.mTextView = (TextView)aView.findViewById(R.id.phone_list_text);
				aView.setTag(aHolder);
			} else {
				aView = convertView;
				aHolder = (ViewHolder) convertView.getTag();
			}

			if(mType == PHONE_SELECT) {
				final PhoneItem info = aPhoneItems[position];
				aHolder.mTextView.setText(info.model_nm);
				aHolder.mTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
	                    caseListener.onPhoneInfomation(info);
	                    dismiss();
					}
				});
			} else if(mType == PHONE_CASE) {
				// The extra row sits at index aCaseItems.length, one past the last case. With 4
				// cases, position 4 shows the HTML link text at 12sp.
				if (bAddCaseManual && position == aCaseItems.length) {
					aHolder.mTextView.setText(Html.fromHtml(getString(R.string.casetype_bottom_text)));								
					aHolder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
					aHolder.mTextView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Opens the help page in DefaultFragmentActivity, which is given the
							// CommonBrowserFragment class name and a bundle holding the URL and
							// TITLE keys, and then closes the popup.
							Bundle bundle  = new Bundle();
							bundle.putString("URL", "http://help.example/notice_view.so?kind=casefaq&idx=75");
							bundle.putString("TITLE", getString(R.string.manual_case_type));

							final Intent intent = new Intent(PhoneCaseSelectPopup.this.getActivity(), DefaultFragmentActivity.class);
							intent.putExtra("clsName", CommonBrowserFragment.class.getName());
							intent.putExtra("bundle", bundle);
							PhoneCaseSelectPopup.this.getActivity().startActivity(intent);

							dismiss();
						}
					});
				} else {
					final CaseItem info = aCaseItems[position];					
					// The size is set on both branches because a recycled view can move between
					// the link row and a case row.
					aHolder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
					aHolder.mTextView.setText(info.case_nm);					
					aHolder.mTextView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							caseListener.onCaseInfomation(info);
							dismiss();
						}
					});
				}					
			}
			return aView;
		}
	}
	
	/**
	 * Groups digits with commas and appends the currency term, so "1234567" becomes 1,234,567
	 * followed by that term. Empty input returns an empty string without the term, and text that
	 * is not a long makes parseLong throw NumberFormatException.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0) 
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value) + getString( R.string.mony_terms );
	}

    /**
     * selectNumber carries the code constants above, the two info callbacks carry the tapped list
     * item, and onDismiss fires on every dismissal of the popup.
     */
    public interface PhoneCaseListener {
        void selectNumber(int number);
        void onPhoneInfomation(PhoneItem info);
        void onCaseInfomation(CaseItem items);
        void onDismiss();
    }
}
