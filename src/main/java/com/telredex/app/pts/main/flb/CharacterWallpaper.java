/*
 * Runs an animated character on a live wallpaper. Each engine loads sprite frames from theme
 * folders picked by the stored level. A background thread then loops over drawCanvas, which picks
 * move, action or catch frames and paints one frame per pass with an optional speech balloon. A
 * press schedules a delayed handler message that turns on dragging, and a release ends the drag,
 * plays the action frames when the character is hit, or stores the tap point. Changes to three
 * experience counters in preferences can change the evolution step, which stops the thread,
 * recycles every bitmap, reloads the frames and restarts drawing.
 */
package com.telredex.app.pts.main.flb;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.event.ImageUtil;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.FlbItem;
import com.telredex.packet.pts.LiveBgRequest;
import com.telredex.packet.pts.Packet;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

/**
 * Wallpaper service whose engines are MyWallpaperEngine instances; each onCreateEngine call builds
 * a new notification helper and a new engine.
 */
public class CharacterWallpaper extends WallpaperService {
    FlbNotification flbNotification;
    /**
     * Overwritten by every onCreateEngine call, so it refers to the engine created most recently.
     */
    public static MyWallpaperEngine mWallpaperEngine;
    /**
     * Preferences file the engine registers on, so changes to the experience counters reach
     * onSharedPreferenceChanged.
     */
    public static final String SHARED_PREFERENCES_NAME = "pref_bgprovider";

    @Override
    public Engine onCreateEngine() {
        flbNotification = new FlbNotification(getApplicationContext());
        // loadIni runs before the engine is built because the engine constructor calls getBitmap,
        // which reads the evolution thresholds from FlbManager.mflbInfo.
        FlbManager.loadIni();
        mWallpaperEngine = new MyWallpaperEngine(getApplicationContext());

        return mWallpaperEngine;
    }

    public class MyWallpaperEngine extends Engine implements
            SharedPreferences.OnSharedPreferenceChangeListener, FlbClickListener {

        private Paint paint = new Paint();
        private SurfaceHolder myThreadSurfaceHolder;
        /**
         * Loop flag of ThreadDraw. DrawThreadStop clears it before joining, so the loop exits
         * after its current pass.
         */
        private boolean Runable = false;
        private Thread mDrawThread;
        // 변할 x,y 좌표값
        private float characterX = 0;
        private float characterY = 0;
        /**
         * Pixels the character moves on each axis per walking frame in MoveCharacter.
         */
        private int Speed = 10;
        private boolean IsAuto = true;
        private int AutoMaxCount = 50; // auto일때 모션을 변경할 카운트
        /**
         * Target point that MoveCharacter walks toward, set by RandomMove and, while dragging, by
         * TouchEvent.
         */
        private float DestinationX, DestinationY;
        /**
         * Next-step coordinates that MoveCharacter computes and then copies into characterX and
         * characterY.
         */
        private float initX, initY;
        /**
         * Turned on by the delayed handler message after a press or by characterDrag; while it is
         * on, finger moves drag the character.
         */
        private boolean DragMode = false;
        /**
         * Values of mDrawFrameNumber; drawCanvas shows action or catch frames for the matching
         * values and walks for any other value.
         */
        private static final int ACTION_FRAME = 1;
        private static final int MOVE_FRAME = 0;
        private static final int CATCH_FRAME = 2;
        private static final int CLIMB_FRAME = 3;
        /**
         * Added together to the press down time, so the drag-mode message fires 120 ms after the
         * finger goes down.
         */
        private static final int TAP_TIMEOUT = 50;
        private static final int LONGPRESS_TIMEOUT = 70;
        /**
         * Current display mode, reset to MOVE_FRAME by initCanvas when a frame set finishes or a
         * draw fails.
         */
        private int mDrawFrameNumber = 0;
        /**
         * Image file names listed and sorted from the step folders; getBitmap decodes frames from
         * them in this order.
         */
        private String[] mMoveUrlArray;
        private String[] mActionUrlArray;
        private String[] mCatchUrlArray;
        private Bitmap mBackground;


        private int mFrameSpeed = 80; // 캐릭터 동작 이미지 속도
        /**
         * Frame set that draw is stepping through. It points at one of the other frame arrays, not
         * at a copy.
         */
        private Bitmap[] mDrawBitmap = null;
        /**
         * Horizontal mirrors of mFrame, shown while the character moves toward larger x.
         */
        private Bitmap[] mReverseFrame = null;
        private Bitmap[] mFrame = null;
        private Bitmap[] mCatchFrame = null;
        /**
         * Index into mDrawBitmap of the next frame to draw. draw increments it and initCanvas puts
         * it back to 0 after the last frame.
         */
        public int position = 0;
        /**
         * Display size in pixels, used to scale the background and to bound random targets.
         */
        private float MaxX;
        private float MaxY;
        Context mcontext;

        private SharedPreferences shared_pref = null;
        private ImageUtil util = null;
        private Bitmap[] mActionImage = null;
        private Bitmap[] mTalkImage = null;
        private Bitmap mTalkBalloon;
        /**
         * Talk lines split on commas; entry i becomes the image mTalkImage[i].
         */
        private String[] mTalk = null;
        private int mTalkShow = 1; // 가다가 멈추고 말 따라서 나타날 모션이나 조건들
        private int mTalkShowMax = 2; // 대사 이미지 버블을 떠 있도록하는 조건
        private boolean mIsTalkShow = false; // 말풍선 대사 보여지는가?
        private int mTalkLocation = -1; // 스레드에서 랜덤하게 정의되는 변수
        private int mActionDelayMaxCount = 3; // 메시지 발생한 ACTION_FRAME 유지 길이
        public FlbClickListener flbClickListener;

        /**
         * Packaged drawable frames that getBitmap_local uses for move and click animations.
         */
        int travel_move[] ={R.drawable.travel_move1,R.drawable.travel_move2,R.drawable.travel_move3,R.drawable.travel_move4};
        int travel_idle[] ={R.drawable.travel_idle1,R.drawable.travel_idle2};
        int travel_click[] ={R.drawable.travel_click1,R.drawable.travel_click2,R.drawable.travel_click3};



        /**
         * Registers for preference changes, loads frames for the current step, and starts the
         * character at the screen centre with a first random target. getBitmap runs before MaxX
         * and MaxY are assigned here, but it reaches setBackground, which reads the display size
         * itself.
         */
        public MyWallpaperEngine(Context context) {
            mcontext = context;
            flbClickListener = this;
            shared_pref = getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            shared_pref.registerOnSharedPreferenceChangeListener(this);
            myThreadSurfaceHolder = getSurfaceHolder();

            getBitmap();

            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            MaxX = display.getWidth(); // 가로
            MaxY = display.getHeight();
            characterX = MaxX / 2;
            characterY = MaxY / 2;
            RandomMove();
        }

        /**
         * Every call checks for a level-up and raises the talk flag. Positions 0, 1 and 2 also
         * switch to action frames and leave drag mode; any other position changes nothing more.
         */
        @Override
        public void OnItemClick(int position) {
            level_funtion();
            mIsTalkShow = true;


            if (position == 0) {
                DragMode = false;
                mDrawFrameNumber = ACTION_FRAME;
            } else if (position == 1) {
                DragMode = false;
                mDrawFrameNumber = ACTION_FRAME;
            }else if (position == 2) {
                DragMode = false;
                mDrawFrameNumber = ACTION_FRAME;
            }
        }




        /**
         * Returns at once for levels 21 and up. Otherwise it compares the sum of the three
         * counters with the threshold for the current level, and levels outside 1 to 20 use LV20.
         * Example: at level 3 with LV3 = 100 and counters 40, 30 and 35, the sum is 105 > 100, so
         * the counters go to 0 and the level becomes 4.
         */
        public void level_funtion() {
            FlbInfo mf = FlbManager.mflbInfo;


            // The unboxing cast needs Pref.load to return an Integer for this key.
            int level_inf = (int) (Integer) Pref.load(getApplicationContext(), "pref_flb_lv");
            if (level_inf >= 21) {
                return;
            }

            int strok_cnt = (int) (Integer) Pref.load(getApplicationContext(), "pref_strok_cnt");//획득 경험치
            int eat_cnt = (int) (Integer) Pref.load(getApplicationContext(), "pref_eat_cnt");//획득 경험치
            int ex_cnt = (int) (Integer) Pref.load(getApplicationContext(), "pref_ex_cnt");//획득 경험치

            int save = strok_cnt + eat_cnt + ex_cnt;

            int exp = 0;

            if (level_inf == 1) {
                exp = mf.LV1;
            } else if (level_inf == 2) {
                exp = mf.LV2;
            } else if (level_inf == 3) {
                exp = mf.LV3;
            } else if (level_inf == 4) {
                exp = mf.LV4;
            } else if (level_inf == 5) {
                exp = mf.LV5;
            } else if (level_inf == 6) {
                exp = mf.LV6;
            } else if (level_inf == 7) {
                exp = mf.LV7;
            } else if (level_inf == 8) {
                exp = mf.LV8;
            } else if (level_inf == 9) {
                exp = mf.LV9;
            } else if (level_inf == 10) {
                exp = mf.LV10;
            } else if (level_inf == 11) {
                exp = mf.LV11;
            } else if (level_inf == 12) {
                exp = mf.LV12;
            } else if (level_inf == 13) {
                exp = mf.LV13;
            } else if (level_inf == 14) {
                exp = mf.LV14;
            } else if (level_inf == 15) {
                exp = mf.LV15;
            } else if (level_inf == 16) {
                exp = mf.LV16;
            } else if (level_inf == 17) {
                exp = mf.LV17;
            } else if (level_inf == 18) {
                exp = mf.LV18;
            } else if (level_inf == 19) {
                exp = mf.LV19;
            } else if (level_inf == 20) {
                exp = mf.LV20;
            } else {
                exp = mf.LV20;
            }

            Log.d("flb", "exp : " + exp + "   sum : " + save);
            // The comparison is strict, so a sum equal to the threshold does not level up.
            if (exp < save) {
                Pref.save(getApplicationContext(), "pref_strok_cnt", 0);
                Pref.save(getApplicationContext(), "pref_eat_cnt", 0);
                Pref.save(getApplicationContext(), "pref_ex_cnt", 0);

                Pref.save(getApplicationContext(), "pref_flb_lv", level_inf + 1);

                // Motion id for the server, taken from the largest counter. Ties go to stroke (3)
                // first, then ex (2), so eat (1) is chosen only when it is strictly the largest;
                // counters 40, 30 and 35 give 3.
                final int select;
                if (strok_cnt >= eat_cnt && strok_cnt >= ex_cnt) {
                    select = 3;
                } else if (ex_cnt >= eat_cnt && ex_cnt >= strok_cnt) {
                    select = 2;
                } else {
                    select = 1;
                }

                // The request runs off the calling thread. It reads the level from preferences
                // again, so it sends the value that was just incremented.
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        try {
                            LiveBgRequest liveBgRequest = new LiveBgRequest();
                            liveBgRequest.getParams.put("req", "request_flb_updatelevel");
                            liveBgRequest.getParams.put("livebg_idx", "" + (int) (Integer) Pref.load(getApplicationContext(), "pref_lb_bg_idx"));
                            liveBgRequest.getParams.put("friend_level", "" + Pref.load(getApplicationContext(), "pref_flb_lv"));
                            liveBgRequest.getParams.put("friend_idx", "" + Pref.load(getApplicationContext(), "pref_flb_idx"));
                            liveBgRequest.getParams.put("motion_idx", "" + select);

                            Packet packet = PTSSession.sendPacket("http://pts.example:201/pts_sns/livebg",
                                    new Packet<LiveBgRequest>(liveBgRequest));
                            if (packet != null) {
                                FlbItem item = (FlbItem) packet.getData();
                                // Only a response whose live-background item has end_yn equal to
                                // "Y" leads to the toast.
                                if ("Y".equals(item.getFlbLiveBgItem().getEnd_yn())) {
                                    // 토스트는 메인 스레드에서 띄운다
                                    mHandler.post(new Runnable() {
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), "육성 엔딩을 확인해보세요", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                t.start();


            }
        }

        /**
         * Scales the packaged background to the full display size and also refreshes MaxX and
         * MaxY. REQUIRED_SIZE is a static field, so setting it changes it for every ImageUtil
         * user.
         */
        private void setBackground() {
            Display display;
            if (util == null)
                util = new ImageUtil();
            // 기본 단말기 화면사이즈로 배경화면 이미지 크기를 지정
            ImageUtil.REQUIRED_SIZE = 250;
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
            MaxX = display.getWidth(); // 가로
            MaxY = display.getHeight();


            // The cast needs flb_back to resolve to a BitmapDrawable.
            Drawable drawable = getResources().getDrawable(R.drawable.flb_back);
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            mBackground=Bitmap.createScaledBitmap(bitmap, (int)MaxX, (int)MaxY, true);
        }

        /**
         * Builds frames from packaged drawables instead of theme folders, and uses a fixed set of
         * talk lines. Each image is halved and then scaled by density, so a 200 px wide image at
         * density 2 stays 200 px wide.
         */
        private void getBitmap_local() {

            if (mBackground == null)
                setBackground();

            float density = getResources().getDisplayMetrics().density;


            int[] travel_catch ={R.drawable.downloading_06};

            int[] move_array = travel_move;
            int[] action_array = travel_click;
            int[] catch_array = travel_catch;

            int move_length = move_array.length;
            int action_length = action_array.length;
            int catch_length = catch_array.length;


            mDrawBitmap = mFrame;
            mDrawBitmap = new Bitmap[move_length];
            mReverseFrame = new Bitmap[move_length];
            mFrame = new Bitmap[move_length];
            mActionImage = new Bitmap[action_length];
            mCatchFrame = new Bitmap[catch_length];


            for (int i = 0; i < move_length; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), move_array[i]);
                int oldWidth = bitmap.getWidth();
                int oldHeight = bitmap.getHeight();
                mFrame[i] = Bitmap.createScaledBitmap(bitmap, this.getMultipleScreenSize(oldWidth / 2, density), this.getMultipleScreenSize(oldHeight / 2, density), true);
                mReverseFrame[i] = setReverse(mFrame[i]);
            }


            for (int i = 0; i < action_length; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), action_array[i]);
                int oldWidth = bitmap.getWidth();
                int oldHeight = bitmap.getHeight();
                mActionImage[i] = Bitmap.createScaledBitmap(bitmap, this.getMultipleScreenSize(oldWidth / 2, density), this.getMultipleScreenSize(oldHeight / 2, density), true);
            }

            for (int i = 0; i < catch_length; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), catch_array[i]);
                int oldWidth = bitmap.getWidth();
                int oldHeight = bitmap.getHeight();
                mCatchFrame[i] = Bitmap.createScaledBitmap(bitmap, oldWidth, oldHeight, true);
                mCatchFrame[i] = BitmapFactory.decodeResource(getResources(), catch_array[i]);

            }

            mTalkBalloon = BitmapFactory.decodeResource(getResources(), R.drawable.talk_balloon);
            // 말풍선 비트맵 이미지 초기화
            String text_talk = "꺼져,조용히해,흥";
            mTalk = text_talk.split(",");
            mTalkImage = new Bitmap[mTalk.length];

            for (int i = 0; i < mTalk.length; i++) {
                mTalkImage[i] = this.makeTextBitmap(mTalk[i]);
            }
        }


        /**
         * Picks a step folder by comparing the level with the evolution thresholds, then lists,
         * sorts and decodes the images in its move, strok and cathch subfolders. Any level above
         * EVOLUTION_3 uses step4. Example: with thresholds 5, 10 and 15, level 12 fails the first
         * two tests and passes the third, so step3 is used.
         */
        private void getBitmap() {

            int step_1 = FlbManager.mflbInfo.EVOLUTION_1;
            int step_2 = FlbManager.mflbInfo.EVOLUTION_2;
            int step_3 = FlbManager.mflbInfo.EVOLUTION_3;
            int step_4 = FlbManager.mflbInfo.EVOLUTION_4;

            int level_inf = (int) (Integer) Pref.load(getApplicationContext(), "pref_flb_lv");

            int idx = 4;
            if (level_inf <= step_1) {
                idx = 1;
            } else if (level_inf <= step_2) {
                idx = 2;
            } else if (level_inf <= step_3) {
                idx = 3;
            }


          /*idx:
                    1 = 아기 (EVOLUTION_1 까지)
            2 = 아이  (EVOLUTION_2 까지)
            3 = 4 = 어른 (EVOLUTION_3 이후 (EVOLUTION_4) 까지)*/


            String str_movepath = FlbManager.DEFAULT_THEME_PATH + "flb" + "/step"+idx+"/move";
            String str_actpath = FlbManager.DEFAULT_THEME_PATH + "flb" + "/step"+idx+"/strok";
            String str_catchpath = FlbManager.DEFAULT_THEME_PATH + "flb" + "/step"+idx+"/cathch";


            // File.list returns null when a folder is missing or can't be read; the checks below
            // treat null as "not found".
            File movepath = new File(str_movepath);
            File actpath = new File(str_actpath);
            File catchpath = new File(str_catchpath);


            mMoveUrlArray = movepath.list(new FilenameFilter() {
                public boolean accept(File dir, String filename) {
                    return Is_image(filename);
                }
            });
            mActionUrlArray = actpath.list(new FilenameFilter() {
                public boolean accept(File dir, String filename) {
                    return Is_image(filename);
                }
            });

            mCatchUrlArray = catchpath.list(new FilenameFilter() {
                public boolean accept(File dir, String filename) {
                    return Is_image(filename);
                }
            });


            // Name order sets frame order, so file names must sort in animation order, for example
            // move01 before move02.
            if (mMoveUrlArray != null)
                Arrays.sort(mMoveUrlArray);
            else
                Toast.makeText(getApplicationContext(), "move image not found", Toast.LENGTH_LONG).show();

            if (mActionUrlArray != null)
                Arrays.sort(mActionUrlArray);
            else
                Toast.makeText(getApplicationContext(), "action image not found", Toast.LENGTH_LONG).show();


            if (mCatchUrlArray != null)
                Arrays.sort(mCatchUrlArray);
            else
                Toast.makeText(getApplicationContext(), "catch image not found", Toast.LENGTH_LONG).show();

            // The background is rebuilt only when it is missing. resetAll recycles it and sets it
            // to null, so a reload after resetAll rescales it.
            if (mBackground == null)
                setBackground();

            if (this.util == null)
                this.util = new ImageUtil();

            float density = getResources().getDisplayMetrics().density;

            ImageUtil.REQUIRED_SIZE = 250;

            // Frames are decoded only while mDrawBitmap is null, so calling getBitmap again
            // without resetAll keeps the old frames. The action and catch sets are loaded inside
            // this block too, so they also need the move folder.
            if (mDrawBitmap == null && mMoveUrlArray != null) {
                // A missing move directory leaves the frames unloaded. The earlier toast reports
                // it.
                int move_length = mMoveUrlArray.length;
                mDrawBitmap = new Bitmap[move_length];
                mReverseFrame = new Bitmap[move_length];
                mFrame = new Bitmap[move_length];

                //sdcard에 있는 url을 불러오는 경우
                for (int i = 0; i < mMoveUrlArray.length; i++) {
                    // Each walking frame is halved, scaled by density and paired with a mirrored
                    // copy.
                    Bitmap bitmap = util.decodeFile(util
                            .getFile(mMoveUrlArray[i], getApplicationContext(), str_movepath));

                    int oldWidth = bitmap.getWidth();
                    int oldHeight = bitmap.getHeight();
                    mFrame[i] = Bitmap.createScaledBitmap(bitmap, this.getMultipleScreenSize(oldWidth / 2, density), this.getMultipleScreenSize(oldHeight / 2, density), true);
                    mReverseFrame[i] = setReverse(mFrame[i]);
                }
                // The plain walking frames are the first active set.
                mDrawBitmap = mFrame;

                if (mActionUrlArray != null) {
                    mActionImage = new Bitmap[mActionUrlArray.length];
                    for (int i = 0; i < mActionUrlArray.length; i++) {
                        Bitmap bitmap = util.decodeFile(util
                                .getFile(mActionUrlArray[i], getApplicationContext(), str_actpath));
                        int oldWidth = bitmap.getWidth();
                        int oldHeight = bitmap.getHeight();
                        mActionImage[i] = Bitmap.createScaledBitmap(bitmap, this.getMultipleScreenSize(oldWidth / 2, density), this.getMultipleScreenSize(oldHeight / 2, density), true);
                    }
                }

                if(mCatchUrlArray != null){
                    mCatchFrame = new Bitmap[mCatchUrlArray.length];
                    for(int i=0;i<mCatchUrlArray.length;i++){
                        Bitmap bitmap = util.decodeFile(util
                                .getFile(mCatchUrlArray[i],getApplicationContext(), str_catchpath));
                        int oldWidth = bitmap.getWidth();
                        int oldHeight = bitmap.getHeight();
                        mCatchFrame[i] = Bitmap.createScaledBitmap(bitmap, this.getMultipleScreenSize(oldWidth / 2, density),this.getMultipleScreenSize(oldHeight / 2, density), true);
                    }
                }

                // 말풍선 비트맵 이미지 초기화
                String text_talk = FlbManager.mflbInfo.TALK;
                if(text_talk.equals("")){
                    text_talk  = "심심해~,나는 그냥 돌아다니는거야!,세상에서 네가 최고야!,오늘도 고생했어 화이팅,폰테마샵에 더 많은 친구들이 기다려!,기몽이는 키가 크고싶대!,늘코 머리색은 무슨 색이게?,폰테마샵에 저 큰 하얀 산은 뭐야?";

                }



                mTalkBalloon = BitmapFactory.decodeResource(getResources(), R.drawable.talk_balloon);
                // A line can contain '#' to make several rows in one image through makeTextBitmap.
                mTalk = text_talk.split(",");
                mTalkImage = new Bitmap[mTalk.length];

                for (int i = 0; i < mTalk.length; i++) {

                    mTalkImage[i] = this.makeTextBitmap(mTalk[i]);
                }
            }
        }


        /**
         * Suffix test without regard to case. It accepts png, gif and jpg names, and .9.png
         * already matches .png, so jpeg or webp files are skipped.
         */
        private Boolean Is_image(String filename) {
            Boolean sResult = false;

            sResult = filename.toLowerCase().endsWith(".png") ? true
                    : sResult;
            sResult = filename.toLowerCase().endsWith(".9.png") ? true
                    : sResult;
            sResult = filename.toLowerCase().endsWith(".gif") ? true
                    : sResult;
            sResult = filename.toLowerCase().endsWith(".jpg") ? true
                    : sResult;

            return sResult;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            // The flag is set before the thread starts so that ThreadDraw's loop condition holds
            // on its first check.
            Runable = true;
            mDrawThread = new Thread(new ThreadDraw());
            mDrawThread.start();
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format,
                                     int width, int height) {
            // Records whether drawing was active, so a surface change while drawing is stopped
            // does not start it.
            boolean wasRunning = mDrawThread != null;
            DrawThreadStop();
            resetAll(); // 동적 생성된 이미지를 없앤다
            getBitmap(); // 이미지를 다시 불러온다
            Runable = true;
            // The running thread is stopped and joined first, and a new thread is started only if
            // one was running.
            if (wasRunning) {
                mDrawThread = new Thread(new ThreadDraw());
                mDrawThread.start();
            }
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            DrawThreadStop();
            super.onSurfaceDestroyed(holder);
        }

        /**
         * Clears Runable and waits until the thread finishes its current pass. Interruptions are
         * ignored and the join is tried again, so this blocks until the thread has exited. With no
         * thread, it only clears the flag and the field.
         */
        private void DrawThreadStop() {
            boolean retry = true;
            Runable = false;
            while (retry) {
                try {
                    if (mDrawThread != null)
                        mDrawThread.join();
                    retry = false;
                } catch (InterruptedException e) {
                }
            }
            mDrawThread = null;
        }

        /**
         * On release, a drag ends and walking resumes. Otherwise a tap while action frames play
         * returns to walking, and any other tap goes to touchScreen. Every release also turns auto
         * wandering back on and hides the balloon.
         */
        @Override
        public void onTouchEvent(MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_MOVE) {
                TouchEvent(event);
            } else if (action == MotionEvent.ACTION_DOWN) {
                // sendEmptyMessageAtTime and MotionEvent down time both use uptime milliseconds.
                // Message 0 therefore fires 120 ms after the press unless the release removes it
                // first.
                mHandler.sendEmptyMessageAtTime(0,
                        event.getDownTime() + TAP_TIMEOUT + LONGPRESS_TIMEOUT);
                TouchEvent(event);
            } else if (action == MotionEvent.ACTION_UP) {
                mHandler.removeMessages(0);
                // Puts the frame index back to the start, so the next set begins at its first
                // frame.
                position = 0;
                if (DragMode) {
                    DragMode = false;
                    mDrawFrameNumber = MOVE_FRAME;
                } else {
                    if (mDrawFrameNumber != ACTION_FRAME) {
                        touchScreen(event.getX(), event.getY());
                    } else {
                        initX = event.getX();
                        initY = event.getY();
                        mDrawFrameNumber = MOVE_FRAME;
                    }
                }
                IsAuto = true;
                mIsTalkShow = false;
            }
            super.onTouchEvent(event);
        }

        /**
         * Bound to the looper of the thread that constructs the engine. Drag-mode messages and the
         * toast posted by level_funtion's worker run there.
         */
        private Handler mHandler = new Handler() {
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        // 오래누름 최소 시간이 지나고 드레그 모드에서의
                        DragMode = true;
                }
            }
        };

        /**
         * During a drag, moves the character to the finger. IsAuto is false after every call, so
         * ThreadDraw keeps its auto counter at 0 while the finger is down.
         */
        private void TouchEvent(MotionEvent event) {
            if (DragMode) {
                DestinationX = event.getX();
                DestinationY = event.getY();
                characterDrag(DestinationX, DestinationY);
            } else {
                IsAuto = true;
            }

            IsAuto = false;
        }

        /**
         * Follows the finger only if it is within the 100 px hit box around the current position.
         * A swipe that gets ahead of the box leaves the character where it is.
         */
        private void characterDrag(float x, float y) {
            if (InObject(x, y) == true) {
                initX = x;
                initY = y;
                characterX = x;
                characterY = y;
                DragMode = true;
                mDrawFrameNumber = CATCH_FRAME;
            }
        }

        /**
         * A tap inside the hit box shows a notification and starts the action frames; a tap
         * elsewhere only stores the tap point.
         */
        private void touchScreen(float x, float y) {
            if (InObject(x, y) == true) {
                flbNotification.talk_notification("(상태값) 나 배고파 ㅠ_ㅠ  젤리 먹고 싶어!!!");
                DragMode = false;
                mDrawFrameNumber = ACTION_FRAME;
            } else {
                initX = x;
                initY = y;
            }

        }

        /**
         * Action and catch modes keep the previous set if their array is null. Walking mode takes
         * one step per frame before drawing.
         */
        private void drawCanvas() {
            if(mDrawFrameNumber == ACTION_FRAME) {
                    if (mActionImage != null) {
                        mDrawBitmap = mActionImage;
                    }
            }else if(mDrawFrameNumber == CATCH_FRAME) {
                if(mCatchFrame != null) {
                    mDrawBitmap = mCatchFrame;
                }
            }else {
                // 손대지 않았을때 액션
                MoveCharacter();
            }
            draw();
        }

        /**
         * Draws one frame and then sleeps mFrameSpeed ms while holding the canvas, which sets the
         * pace at about 12 frames per second plus drawing time. When position passes the end of
         * the set, initCanvas draws frame 0 and switches to walking, so action and catch sets play
         * once. Any exception also goes to initCanvas.
         */
        protected void draw() {
            if (mDrawBitmap == null)
                return;

            int iMax = mDrawBitmap.length;
            Canvas c = null;

            try {
                // No canvas is locked while the surface is still being created or once stopping
                // has been requested; c stays null and nothing is drawn.
                if (Runable && !myThreadSurfaceHolder.isCreating())
                    c = myThreadSurfaceHolder.lockCanvas(null);

                try {
                    synchronized (myThreadSurfaceHolder) {
                        if (c != null) {
                            c.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                            c.drawBitmap(mBackground, 0, 0, paint);
                            // With 4 frames, positions 0 to 3 are drawn and the fifth pass takes
                            // the else branch.
                            if (iMax > position) {
                                c.drawBitmap(mDrawBitmap[position], null,
                                        setCenter(mDrawBitmap[position]
                                                        .getWidth(),
                                                mDrawBitmap[position]
                                                        .getHeight()), paint);
                                if (mTalkImage != null)
                                    drawTalk(c);

                                Thread.sleep(mFrameSpeed);

                                position++;
                            } else {
                                initCanvas(c);
                            }
                        }
                    }
                } catch (Exception e) {
                    initCanvas(c);
                } finally {
                    // The canvas is posted whether or not the drawing succeeded.
                    if (c != null) {
                        try {
                            myThreadSurfaceHolder.unlockCanvasAndPost(c);
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }



        /**
         * Draws a nine-patch balloon and the chosen text image above the character. Both are sized
         * at half the text bitmap, scaled by density. The balloon is padded by p = 40, which gives
         * 20 px on the left, top and right and 40 px at the bottom; the text is not padded.
         * Nothing is drawn while mTalkLocation is -1.
         */
        void drawTalk(Canvas canvas) {
            if (mIsTalkShow) {
                float density = getResources().getDisplayMetrics().density;

                float add = 40;

                if (mTalkLocation != -1) {
                    // The balloon bitmap must carry nine-patch chunk data, which Android keeps for
                    // compiled .9.png resources. The NinePatch object is rebuilt on every frame.
                    NinePatch np = new NinePatch(mTalkBalloon, mTalkBalloon.getNinePatchChunk(),
                            "");

                    np.draw(canvas,
                            setTalk(this.getMultipleScreenSize(
                                            mTalkImage[mTalkLocation].getWidth() / 2, density),
                                    this.getMultipleScreenSize(
                                            mTalkImage[mTalkLocation].getHeight() / 2, density),
                                    mDrawBitmap[position].getHeight(), (int) add), paint);
                    canvas.drawBitmap(
                            mTalkImage[mTalkLocation],
                            null,
                            setTalk(this.getMultipleScreenSize(
                                            mTalkImage[mTalkLocation].getWidth() / 2, density),
                                    this.getMultipleScreenSize(
                                            mTalkImage[mTalkLocation].getHeight() / 2, density),
                                    mDrawBitmap[position].getHeight(), 0), paint);
                }
            }
        }

        /**
         * Steps each axis toward the target by Speed and clamps so it lands exactly on it.
         * Example: x 100, target 104, Speed 10 gives 110, clamped to 104. Mirrored frames are used
         * when moving right; plain frames are used otherwise, including when x is already at the
         * target.
         */
        void MoveCharacter() {
            // x축 이동
            if (DestinationX > characterX) {
                initX = characterX + Speed;
                if (DestinationX < initX)
                    initX = DestinationX;
                mDrawBitmap = mReverseFrame;
            } else {
                initX = characterX - Speed;
                if (DestinationX > initX)
                    initX = DestinationX;
                mDrawBitmap = mFrame;
            }
            // y축 이동
            if (DestinationY > characterY) {
                initY = characterY + Speed;
                if (DestinationY < initY)
                    initY = DestinationY;
            } else {
                initY = characterY - Speed;
                if (DestinationY > initY)
                    initY = DestinationY;
            }

            characterX = initX;
            characterY = initY;
        }

        /**
         * Each pass counts up while wandering. At AutoMaxCount (50) it picks a new random target,
         * halves the counter to 25 and advances the talk cycle. Starting from 40, the first new
         * target comes after 10 passes and the ones after that every 25 passes.
         */
        public class ThreadDraw implements Runnable {

            int mAutoCount = 40; // auto일때 카운트 체크용
            int mTalkCount = 0;

            @Override
            public void run() {
                while (Runable) {
                    if (IsAuto) {
                        mAutoCount++;
                        if (mAutoCount >= AutoMaxCount) {
                            // 이동하지 않는 경우 움직인다.(랜덤이동)
                            RandomMove();

                            mAutoCount = mAutoCount / 2;
                            showTalkBalloon();
                        }
                    } else {
                        mAutoCount = 0;
                    }

                    drawCanvas();
                }
            }

            /**
             * With mTalkShow 1 and mTalkShowMax 2, the balloon appears with a random line at one
             * target change and hides at the next, which starts the cycle again.
             */
            private void showTalkBalloon() {
                if (mTalkImage != null) {
                    mTalkCount++;
                    if (mTalkCount == mTalkShow) {
                        mIsTalkShow = true;
                        // 텍스트 위치를 random값을 얻어 결정한다.
                        mTalkLocation = (int) (Math.random() * (mTalkImage.length));
                    }

                    if (mTalkCount >= mTalkShowMax) {
                        mIsTalkShow = false;
                        // 텍스트 위치를 초기화
                        mTalkLocation = -1;
                        mTalkCount = 0;
                    }
                } else {
                    mIsTalkShow = false;
                }
            }
        }

        /**
         * The hit box is an open square 200 px wide centred on the character, whatever the sprite
         * size or density. A point exactly 100 px away counts as a miss.
         */
        public boolean InObject(float x, float y) {
            // 캐릭터가 캔버스 버튼이거나 맵에 있거나.. 등의 객체 검사
            if (x < characterX + 100 && x > characterX - 100
                    && y < characterY + 100 && y > characterY - 100) {
                return true;
            }

            return false;
        }

        /**
         * Halving uses integer division: w 101 gives an offset of 50 and a rect 101 wide.
         */
        public Rect setCenter(int w, int h) {
            Rect rect = new Rect();
            float x = characterX - (w / 2);
            float y = characterY - (h / 2);
            rect.set((int) x, (int) y, (int) (x + w), (int) (y + h));
            return rect;
        }

        // 말풍선 위치 지정
        public Rect setTalk(int w, int h, int image_h, int p) {
            Rect rect = new Rect();
            float x = characterX - (w / 2);
            double y = characterY - (h / 2) - (image_h / 1.5);
            int halfP = p / 2;
            rect.set((int) x - halfP, (int) y - halfP, (int) (x + w + halfP), (int) (y + h + p));
            return rect;
        }

        /**
         * X falls in 1 to MaxX, and Y in MaxY / 2 + 1 to MaxY + 1. For example, MaxY 1920 gives
         * 961 to 1921.
         */
        private void RandomMove() {
            int MoveX = (int) (Math.random() * MaxX) + 1;
            // y좌표 움직임 -> 배경화면 높이 절반보다 아래값 부터
            int MoveY = randomRange((int) (MaxY / 2), (int) MaxY) + 1;

            DestinationX = MoveX;
            DestinationY = MoveY;
        }

        /**
         * Both ends are included: n1 3 and n2 5 give 3, 4 or 5.
         */
        public int randomRange(int n1, int n2) {
            return (int) (Math.random() * (n2 - n1 + 1)) + n1;
        }

        /**
         * Used when a set finishes and as the error fallback in draw. It draws frame 0 of the
         * current set, so it needs mBackground and mDrawBitmap[0]; otherwise the outer catch in
         * draw absorbs the error.
         */
        private void initCanvas(Canvas c) {
            mDrawFrameNumber = MOVE_FRAME;
            position = 0;
            c.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
            c.drawBitmap(mBackground, 0, 0, paint);
            c.drawBitmap(
                    mDrawBitmap[position],
                    null,
                    setCenter(mDrawBitmap[position].getWidth(),
                            mDrawBitmap[position].getHeight()), paint);

            if (mTalkImage != null) {
                drawTalk(c);
            }
        }

        /**
         * When shown, rescales the background and resumes drawing. When hidden, stops and joins
         * the thread but keeps the loaded frames.
         */
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                setBackground();
                Runable = true;
                if (mDrawThread == null) {
                    mDrawThread = new Thread(new ThreadDraw());
                    mDrawThread.start();
                } else if (!mDrawThread.isAlive()) {
                    mDrawThread.start();
                }
            } else {
                DrawThreadStop();
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                              String key) {
            // Only the three experience counters lead to a step check; other keys are ignored.
            if (key.equals("pref_strok_cnt") || key.equals("pref_eat_cnt") || key.equals("pref_ex_cnt")) {
                ck_evolution();
            }

        }

        /**
         * Works out a step from 1 to 5, with 5 meaning above EVOLUTION_4, and compares it with the
         * saved step. getBitmap loads the step4 folder for both 4 and 5. Example: thresholds 5,
         * 10, 15 and 20 with level 18 give 4; if the saved step was 3, the frames reload.
         */
        private void ck_evolution() {
            int ev_step = (int) (Integer) Pref.load(getApplicationContext(), "pref_flb_ev_lv");
            int step_1 = FlbManager.mflbInfo.EVOLUTION_1;
            int step_2 = FlbManager.mflbInfo.EVOLUTION_2;
            int step_3 = FlbManager.mflbInfo.EVOLUTION_3;

            int step_4 = FlbManager.mflbInfo.EVOLUTION_4;

            int level_inf = (int) (Integer) Pref.load(getApplicationContext(), "pref_flb_lv");

            int idx = 5;
            if (level_inf <= step_1) {
                idx = 1;
            } else if (level_inf <= step_2) {
                idx = 2;
            } else if (level_inf <= step_3) {
                idx = 3;
            }else if(level_inf <= step_4){
                idx = 4;
            }

            if (ev_step != idx) {
                Pref.save(getApplicationContext(), "pref_flb_ev_lv", idx);

                // Like onSurfaceChanged, frames are swapped while no draw thread is running.
                boolean wasRunning = mDrawThread != null;
                DrawThreadStop();
                resetAll(); // 동적 생성된 이미지를 없앤다
                getBitmap(); // 이미지를 다시 불러온다
                // This draws on the thread that delivered the preference change while the draw
                // thread is stopped, then restarts the draw thread.
                if (wasRunning) {
                    Runable = true;
                    drawCanvas();
                    mDrawThread = new Thread(new ThreadDraw());
                    mDrawThread.start();
                }
            }
        }

        /**
         * Recycles every bitmap the engine holds and sets the arrays and name lists to null, so
         * the null check in getBitmap reloads everything. mDrawBitmap shares its array with one of
         * the other sets, so its loop recycles and nulls those entries and the later loops skip
         * them. The draw thread must be stopped before this runs.
         */
        private void resetAll() {

            if (mBackground != null) {
                mBackground.recycle();
                mBackground = null;
            }

            if (mDrawBitmap != null) {

                for (int i = 0; i < mDrawBitmap.length; i++) {
                    if (mDrawBitmap[i] != null) {
                        mDrawBitmap[i].recycle();
                        mDrawBitmap[i] = null;
                    }
                }
            }
            if (mFrame != null) {
                for (int i = 0; i < mFrame.length; i++) {
                    if (mFrame[i] != null) {
                        mFrame[i].recycle();
                        mFrame[i] = null;
                    }
                }
            }
            if (mReverseFrame != null) {
                for (int i = 0; i < mReverseFrame.length; i++) {
                    if (mReverseFrame[i] != null) {
                        mReverseFrame[i].recycle();
                        mReverseFrame[i] = null;
                    }
                }
            }
            if (mActionImage != null) {
                for (int i = 0; i < mActionImage.length; i++) {
                    if (mActionImage[i] != null) {
                        mActionImage[i].recycle();
                        mActionImage[i] = null;
                    }
                }
            }
            // Unlike the loops above, the talk image loop assumes every element is non-null.
            if (mCatchFrame != null) {
                for (int i = 0; i < mCatchFrame.length; i++) {
                    if (mCatchFrame[i] != null) {
                        mCatchFrame[i].recycle();
                        mCatchFrame[i] = null;
                    }
                }
            }
            if (mTalkImage != null) {
                for (int i = 0; i < mTalkImage.length; i++) {
                    mTalkImage[i].recycle();
                    mTalkImage[i] = null;
                }
            }

            mDrawBitmap = null;
            mFrame = null;
            mReverseFrame = null;
            mActionImage = null;
            mCatchFrame = null;
            mTalkImage = null;
            mTalk = null;
            mActionUrlArray = null;
            mMoveUrlArray = null;
            mCatchUrlArray = null;
        }

        // 좌우 반전 이미지 생성
        private Bitmap setReverse(Bitmap attr) {
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);
            Bitmap image = Bitmap.createBitmap(attr, 0, 0, attr.getWidth(),
                    attr.getHeight(), matrix, false);
            return image;
        }

        /**
         * Splits on '#' into rows. A single row returns its text bitmap as is; more rows are
         * stacked top to bottom by combineImage, which recycles the row bitmaps.
         */
        private Bitmap makeTextBitmap(String text) {
            String[] tempText = text.split("\\#");

            if (tempText.length == 1)
                return this.textAsBitmap(tempText[0]);

            Bitmap[] tempBitmap = new Bitmap[tempText.length];

            for (int i = 0; i < tempText.length; i++) {
                tempBitmap[i] = this.textAsBitmap(tempText[i]);
            }

            return this.combineImage(tempBitmap, true);
        }

        /**
         * Sizes a bitmap tightly around the text at 30 px. Width is the measured advance and
         * height is ascent plus descent, each rounded by adding 0.3 before truncating; the text is
         * drawn at the baseline from x 0.
         */
        public Bitmap textAsBitmap(String text) {
            float textSize = 30f;

            Paint paint = new Paint();
            paint.setTextSize(textSize);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            float baseline = (int) (-paint.ascent() + 0.3f);
            Bitmap image = Bitmap.createBitmap((int) (paint.measureText(text) + 0.3f), (int) (baseline + paint.descent() + 0.3f), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(image);
            canvas.drawText(text, 0, baseline, paint);

            return image;
        }

        /**
         * Vertical mode stacks the bitmaps: the result is as wide as the widest one and as tall as
         * their total height. It expects at least one bitmap and recycles all the inputs, so the
         * caller must not use them afterwards.
         */
        private Bitmap combineImage(Bitmap[] bitmap, boolean isVertical) {
            Bitmap bitmapImage = null;

            int width = 0, height = 0;
            int temp = 0;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;

            options.inPurgeable = true;


            for (int i = 0; i < bitmap.length; i++) {

                if (isVertical) {
                    //Vertical : Resize height
                    height += bitmap[i].getHeight();

                    if (width < bitmap[i].getWidth()) {
                        width = bitmap[i].getWidth();
                    }
                } else {
                    //Horizon : Resize width
                    width += bitmap[i].getWidth();

                    if (height < bitmap[i].getHeight()) {
                        height = bitmap[i].getHeight();
                    }
                }
            }

            if (isVertical) {
                //Vertical
                bitmapImage = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
            } else {
                //Horizon
                bitmapImage = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
            }

            Paint paint = new Paint();
            paint.setDither(true);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);

            Canvas canvas = new Canvas(bitmapImage);
            canvas.drawBitmap(bitmap[0], 0, 0, paint);


            // getBitmapSize adds up the heights of rows 1 to i. Rows from textAsBitmap all share
            // one height, so this equals the height of rows 0 to i - 1. For example, three 40 px
            // rows go at 0, 40 and 80.
            if (isVertical) {
                for (int i = 1; i < bitmap.length; i++) {
                    //Vertical
                    temp = this.getBitmapSize(bitmap, i, false);
                    canvas.drawBitmap(bitmap[i], 0, temp, paint);
                }
            } else {
                for (int i = 1; i < bitmap.length; i++) {
                    //Horizon
                    temp = this.getBitmapSize(bitmap, i, true);
                    canvas.drawBitmap(bitmap[i], temp, 0, paint);
                }
            }

            for (int i = 0; i < bitmap.length; i++) {
                bitmap[i].recycle();
            }

            return bitmapImage;
        }

        /**
         * Adds up the widths or heights of entries 1 through progress, leaving out entry 0.
         */
        private int getBitmapSize(Bitmap[] bitmap, int progress, boolean isHorizontal) {
            int temp = 0;

            for (int i = 1; i < bitmap.length; i++) {
                if (isHorizontal) {
                    if (i <= progress)
                        temp += bitmap[i].getWidth();
                } else {
                    if (i <= progress)
                        temp += bitmap[i].getHeight();
                }
            }

            return temp;
        }

        /**
         * Sorts '#'-separated names into move, catch and action lists by substring, tested in that
         * order, so a name containing both "move" and "action" counts as move. Each list ends with
         * a '#' that substring removes before splitting. Empty action and catch lists become null.
         * The move list needs at least one name, because substring(0, -1) throws on an empty
         * string.
         */
        public void settingImageUrl(String url) {
            String[] urlArray = url.split("#");

            String action_url = "";
            String move_url = "";
            String catch_url = "";
            for (int i = 0; i < urlArray.length; i++) {
                if (urlArray[i].contains("move"))
                    move_url += urlArray[i] + "#";
                else if (urlArray[i].contains("catch"))
                    catch_url += urlArray[i] + "#";
                else if (urlArray[i].contains("action"))
                    action_url += urlArray[i] + "#";
            }

            if (action_url.length() != 0 || !action_url.equals("")) {
                mActionUrlArray = action_url.substring(0, action_url.length() - 1).split("#");
                Arrays.sort(mActionUrlArray);
            } else {
                mActionUrlArray = null;
            }

            mMoveUrlArray = move_url.substring(0, move_url.length() - 1).split("#");
            Arrays.sort(mMoveUrlArray);

            if (catch_url.length() != 0 || !catch_url.equals("")) {
                mCatchUrlArray = catch_url.substring(0, catch_url.length() - 1).split("#");
                Arrays.sort(mCatchUrlArray);
            } else {
                mCatchUrlArray = null;
            }
        }

        /**
         * Converts to pixels by density and rounds half up by adding 0.5 and truncating: 45 at
         * density 1.5 gives 67.5 + 0.5 = 68.
         */
        public int getMultipleScreenSize(float size, float density) {
            float temp = 0.5f;

            temp = (size * density) + temp;

            return (int) temp;
        }
    }
}
