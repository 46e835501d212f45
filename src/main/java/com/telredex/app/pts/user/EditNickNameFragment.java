/*
 * Lets the user change one profile field (nickname, introduction or homepage), chosen by the
 * integer "type" argument read in onCreate. onCreateView inflates the layout, builds the title
 * bar, prefills the edit box with the stored value and wires the OK button. Each press starts a
 * background thread that sends a change request carrying the stored login index and the new value.
 * On a "0" result the worker stores the server's returned value in preferences, and it posts a
 * status code to mHandler, which shows a toast or reports a result. mThisView is shared by
 * onCreateView, initTitle and the workers, so initTitle must run after inflation.
 */
package com.telredex.app.pts.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.ClearableEditText;
import com.telredex.packet.iad.Packet;

public class EditNickNameFragment extends BaseFragment{

   /**
    * Field selectors passed as the "type" argument, and both onCreateView and initTitle branch on
    * them. Any other value, including the default 0 when there are no arguments, leaves the screen
    * with no OK listener and the generic title.
    */
   public static final int NICKNAME = 500;
   public static final int INTRODUCE = 501;
   public static final int HOMEPAGE = 502;

   /**
    * Status codes sent from the worker threads to mHandler. MSG_FAILD means a server result of
    * "-1", MSG_UNKNOWN means any other non-zero result, and MSG_NETWORK_ERROR means any exception.
    */
   public static final int MSG_SUCESS = 1;
   public static final int MSG_FAILD = 2;
   public static final int MSG_NETWORK_ERROR = 4;
   public static final int MSG_UNKNOWN = 9;

   /**
    * One input box serves all three fields; only its text, its hint and the request field it fills
    * change with mType.
    */
   private ClearableEditText mEdtNickName;

   private EditText editText;
   private Bundle bundle;
   private int mType;
   private String mStrIntroduce;
   private String mStrHomePage;
   private TextView messageText;
   private TitleBar mTitleBar;
   private FrameLayout mTitleBarLayout;
   private View mThisView;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // Without arguments, mType stays 0 and the stored introduction and homepage stay null.
      bundle = this.getArguments();
      if(bundle != null)
      {
         mType = bundle.getInt("type");
         // Stored values are read once here, while the nickname is read later in onCreateView.
         mStrIntroduce = AccountManager.getIntroduce(getActivity());
         mStrHomePage = AccountManager.getHomepage(getActivity());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // Inflated with a null parent, so the root's XML layout parameters are not applied until the
      // fragment's container attaches the view.
      mThisView = inflater.inflate(R.layout.view_edit_nickname, null);

      messageText = (TextView) mThisView.findViewById(R.id.message_text);

      mEdtNickName = (ClearableEditText) mThisView.findViewById(R.id.edt_nickname);

      // Must follow the inflate above, because initTitle looks up the title container inside
      // mThisView.
      initTitle(mType);
      switch(mType)
      {
         case NICKNAME:
         {
            messageText.setText(getString(R.string.try_set_nickname));
            final String strNickName = AccountManager.getId(getActivity());
            // An empty stored value shows the hint instead of prefilled text.
            if(strNickName == null || strNickName.equals(""))
            {
               mEdtNickName.setHint(getString(R.string.input_new_nickname));
            }
            else
            {
               mEdtNickName.setText(strNickName);
            }

            mThisView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                  // For example, " abc " trims to "abc" (length 3) and is sent, while "ab" or a
                  // nine-character name shows the toast and sends nothing.
                  final String nick = mEdtNickName.getText().toString().trim();
                  // nickname must be 3 to 8 characters long
                  if(nick == null || nick.equals("") || nick.length() < 3 || nick.length() > 8)
                  {
                     Toast.makeText(getActivity(), getString(R.string.nick_name_input), Toast.LENGTH_SHORT).show();
                     return;
                  }

                  // The network call runs off the UI thread, so results come back only through
                  // mHandler or View.post, because views cannot be touched from this thread.
                  new Thread(new Runnable() {
                     @Override
                     public void run() {

                        final Packet.REQUEST_CHANGE_USER_INFO login = new Packet.REQUEST_CHANGE_USER_INFO();
                        String id = String.valueOf(Pref.load (getActivity(),"login_idx"));
                        login.id = id;
                        login.nick = nick;
                        Packet packet = new Packet(login);

                        try{
                           // Any failure here lands in the catch and is reported as a network
                           // error. This includes a reply whose data is not AccountInfo (a
                           // ClassCastException) and a null result string.
                           packet = SessionHolder.sendPacket("https://app.service.example:8443/connect",packet);
                           Packet.AccountInfo accountInfo = (Packet.AccountInfo) packet.getData();
                           // A null reply sends no message, so the user gets no feedback and the
                           // screen stays open.
                           if(accountInfo != null)
                           {
                              // Hides the error label on the UI thread once any non-null reply
                              // arrives, whatever its result.
                              mThisView.post(() -> mThisView.findViewById(R.id.txt_nick_error).setVisibility(View.GONE));
                              if(accountInfo.result.equals("0"))
                              {
                                 // Saves the value the server returned rather than the typed one,
                                 // so preferences hold the server's version.
                                 Pref.save(getActivity(), "login_nick_name", accountInfo.nick);
                                 mHandler.sendEmptyMessage(MSG_SUCESS);
                              }
                              else
                              {
                                 if(accountInfo.result.equals("-1"))
                                    mHandler.sendEmptyMessage(MSG_FAILD);
                                 else
                                    mHandler.sendEmptyMessage(MSG_UNKNOWN);
                              }
                           }

                        }catch(Exception e){
                           mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                        }
                     }
                  }).start();

               }
            });
         }
         break;
         case INTRODUCE:
         {

            messageText.setText(getString(R.string.want_input_introduce));
            if(mStrIntroduce == null || mStrIntroduce.equals(""))
            {
               mEdtNickName.setHint(getString(R.string.my_profile_change_introduction_title));
            }
            else
            {
               mEdtNickName.setText(mStrIntroduce);
            }
            mThisView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                  final String mIntroduce = mEdtNickName.getText().toString().trim();

                  // Unlike the nickname branch, empty input is ignored without a toast, and there
                  // is no length limit.
                  if(mIntroduce == null || mIntroduce.equals(""))
                  {
                     return;
                  }

                  new Thread(new Runnable() {
                     @Override
                     public void run() {

                        final Packet.REQUEST_CHANGE_USER_INFO login = new Packet.REQUEST_CHANGE_USER_INFO();
                        String id = String.valueOf(Pref.load (getActivity(),"login_idx"));
                        login.id = id;
                        login.introduce = mIntroduce;
                        Packet packet = new Packet(login);

                        try{
                           packet = SessionHolder.sendPacket("https://app.service.example:8443/connect",packet);
                           Packet.AccountInfo accountInfo = (Packet.AccountInfo) packet.getData();
                           if(accountInfo != null)
                           {
                              mThisView.post(() -> mThisView.findViewById(R.id.txt_nick_error).setVisibility(View.GONE));
                              if(accountInfo.result.equals("0"))
                              {
                                 // Same flow as the nickname request, but it fills only the
                                 // introduce field and stores under "login_intro".
                                 Pref.save(getActivity(), "login_intro", accountInfo.introduce);
                                 mHandler.sendEmptyMessage(MSG_SUCESS);
                              }
                              else
                              {
                                 if(accountInfo.result.equals("-1"))
                                    mHandler.sendEmptyMessage(MSG_FAILD);
                                 else
                                    mHandler.sendEmptyMessage(MSG_UNKNOWN);
                              }
                           }

                        }catch(Exception e){
                           mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                        }
                     }
                  }).start();

               }
            });
         }
         break;
         case HOMEPAGE:
         {
            messageText.setText(getString(R.string.use_homepage_and_blog_register));
            mEdtNickName.setHint(getString(R.string.try_set_homepage));
            if(mStrHomePage == null || mStrHomePage.equals(""))
            {
               mEdtNickName.setText("http://");
            }
            else
            {
               mEdtNickName.setText(mStrHomePage);
            }

            mThisView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                  final String homePage = mEdtNickName.getText().toString().trim();

                  if(homePage == null || homePage.equals(""))
                     return;

                  new Thread(new Runnable() {
                     @Override
                     public void run() {

                        final Packet.REQUEST_CHANGE_USER_INFO login = new Packet.REQUEST_CHANGE_USER_INFO();
                        String id = String.valueOf(Pref.load (getActivity(),"login_idx"));
                        login.id = id;
                        login.homepage = homePage;
                        Packet packet = new Packet(login);

                        try{
                           packet = SessionHolder.sendPacket("https://app.service.example:8443/connect",packet);
                           Packet.AccountInfo accountInfo = (Packet.AccountInfo) packet.getData();
                           if(accountInfo != null)
                           {
                              mThisView.post(() -> mThisView.findViewById(R.id.txt_nick_error).setVisibility(View.GONE));
                              if(accountInfo.result.equals("0"))
                              {
                                 // Stores the homepage echoed by the server under
                                 // "login_homepage".
                                 Pref.save(getActivity(), "login_homepage", accountInfo.homepage);
                                 mHandler.sendEmptyMessage(MSG_SUCESS);
                              }
                              else
                              {
                                 if(accountInfo.result.equals("-1"))
                                    mHandler.sendEmptyMessage(MSG_FAILD);
                                 else
                                    mHandler.sendEmptyMessage(MSG_UNKNOWN);
                              }
                           }

                        }catch(Exception e){
                           mHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                        }
                     }
                  }).start();

               }
            });
         }
         break;
      }

      return mThisView;
   }
   /**
    * Builds a TitleBar, adds it to the title_layout container in mThisView and routes the left
    * action to the activity's back handling. The generic title set first is replaced when type
    * matches one of the three selectors.
    */
   public  void initTitle(int type)
   {

      mTitleBar =  new TitleBar(getActivity());

      mTitleBar.setTitleName(getString(R.string.event_box));
      mTitleBar.showLine();
      mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
         @Override
         public void onLeftAction() {
            getActivity().onBackPressed();
         }

         @Override
         public void onRightAction() {

         }
      });

      mTitleBarLayout = (FrameLayout)mThisView.findViewById(R.id.title_layout);
      mTitleBarLayout.addView(mTitleBar);
      if(type==EditNickNameFragment.NICKNAME)
         mTitleBar.setTitleName(getString(R.string.nickname));
      else if(type==EditNickNameFragment.HOMEPAGE)
         mTitleBar.setTitleName(getString(R.string.mypage_homepage));
      else if(type==EditNickNameFragment.INTRODUCE)
         mTitleBar.setTitleName(getString(R.string.mypage_introduce));

   }

   /**
    * Handler.Callback is bound to the Looper of the thread that constructs the fragment, so the
    * toasts and setResult run there and not on the worker threads.
    */
   private Handler mHandler = new Handler(new Handler.Callback() {

      @Override
      public boolean handleMessage(Message msg) {
         switch(msg.what){
            case MSG_SUCESS:
            {
               // Reports result code 103 with no data through BaseFragment's setResult.
               setResult(103, null);
            }
            break;
            case MSG_FAILD:
            {
               // A server rejection ("-1") shows the same unstable-network toast as a thrown
               // exception.
               Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_NETWORK_ERROR:
            {
               Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_UNKNOWN:
            {
               Toast.makeText(getActivity(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
            }

            break;
         }

         // Returning false lets Handler's own handleMessage run as well, and it is not overridden
         // here.
         return false;
      }
   });
}
