/*
 * An Android screen that previews an image, collects a title, a category and a consent checkbox,
 * and posts them as a multipart form to an upload server. onCreate reads the image path from the
 * launching intent, loads the image, turns it upright from its EXIF orientation and caps its
 * longer side at 1920 px. It also starts a background thread that fetches the category list as
 * JSON and fills infoArray back on the UI thread. The title bar's confirm button checks the inputs
 * and asks for confirmation. uploadImage then prepares the bitmap and starts a thread running
 * HttpUpload, which writes file parts before text parts, reads the reply and reports it on the UI
 * thread.
 */
package com.telredex.app.pts.wallpaper.bgupload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.interfaces.IClickEventListener;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.user.ProfileCropView;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.ImageManager3;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class BGUploadEditActivity extends BaseActivity
{

    private FrameLayout titleLayout;

    private Bitmap bm;
    private ProfileCropView mImageView;
    private String mFilePath;
    private EditText bgUploadEditText;
    private TextView accessTermsText, bgUploadCategoryText;
    private Spinner bgUploadCategory;
    private CheckBox bgUploadCheckBox;

    private String editStr = null;
    private String spinnerNameSelect = null;
    private String spinnerIdSelect = null;

    private Intent mIntent = null;

    /**
     * Separates the multipart parts. It is sent in the Content-Type header, opens each part as
     * "--" plus boundary, and closes the body with "--" on both sides, so it must not occur inside
     * any part's bytes.
     */
    public String boundary =  "***formboundary***";
    String lineEnd = "\r\n";
    String twoHyphens = "--";

    private String[] categoryList;

    /**
     * Replaced as a whole by getCategoryList. Until the background fetch finishes, the category
     * popup receives this initial empty list.
     */
    private ArrayList<CategoryInfo> infoArray = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_bgupload_edit_layout );

        mIntent = getIntent();
        // Without an intent only the layout is set: no title bar, listeners or image are prepared.
        if ( mIntent == null ){
            return;
        }
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        int degree = 0;

        initTitle();

        // The blocking HTTP fetch runs off the UI thread, and only the parse and swap of infoArray
        // are posted back to it. If getJsonObj returns null, getCategoryList catches the failure
        // and the list stays empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject categoryJson = getJsonObj();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCategoryList(categoryJson);
                    }
                });
            }
        }).start();

        // The image path arrives under the "FILE_PATH" extra. If it is absent, the activity closes
        // before any image work.
        if ( mIntent != null ) mFilePath = mIntent.getExtras().getString( "FILE_PATH" );

        if ( mFilePath == null )
        {
            finish();
            return;
        }

        int is = 0;

        try
            {
                Matrix matrix = new Matrix();
                // Only the three plain rotation tags map to a degree. Mirrored, undefined or
                // unreadable orientations leave degree at 0, and any exception while reading EXIF
                // also resets it to 0, so the image is shown as stored.
                ExifInterface exifInterface = new ExifInterface( mFilePath );
                is = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                if (is == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(6.0F);
                    degree = 90;
                } else if (is == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(3.0F);
                    degree = 180;
                } else if (is == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(8.0F);
                    degree = 270;
                }
            }
            catch (Exception e){ degree = 0; };

            bm = BitmapFactory.decodeFile( mFilePath );

            mImageView = ( ProfileCropView ) findViewById( R.id.bgupload_image );
            mImageView.setWallpaperMode(true);

            bm = ImageManager3.getInstance(this).getBitmap(new File(mFilePath));

            // Rotation happens after loading, so both the preview and the later upload use the
            // upright pixels. rotate recycles the bitmap it replaces.
            if (degree != 0) {
                bm = rotate(bm, degree);
            }

            // Limit the longer side to 1920 px
            if (bm.getWidth() > 1920 || bm.getHeight() > 1920) {
                // Both sides are scaled by the same rate, so the aspect ratio is kept. For
                // 3000x2000 the longer side is 3000, the rate is 0.64 and the result is 1920x1280.
                // For 1000x2500 the rate is 0.768, giving 768x1920.
                int longer = bm.getWidth() > bm.getHeight() ? bm.getWidth() : bm.getHeight();
                float rate = 1.0f;
                if (bm.getWidth() > 1920) {
                    longer = bm.getWidth() > bm.getHeight() ? bm.getWidth() : bm.getHeight();
                    rate = 1920 / (float) longer;
                } else if (bm.getHeight() > 1920) {
                    longer = bm.getWidth() > bm.getHeight() ? bm.getWidth() : bm.getHeight();
                    rate = 1920 / (float) longer;
                }
                bm = Bitmap.createScaledBitmap(bm, (int) (bm.getWidth() * rate), (int) (bm.getHeight() * rate), false);
            }

            try {
                mImageView.setImageBitmap(bm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        bgUploadEditText = (EditText) findViewById(R.id.bgupload_title_edit);

        accessTermsText = (TextView)findViewById(R.id.access_terms_text);
        accessTermsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BGUploadEditActivity.this, BGUploadAccessTerms.class);
                startActivity(intent);
            }
        });
        String termsLinkText = getString(R.string.bgupload_access_terms_01);
        String uploadText = getString(R.string.bgupload_upload_text, termsLinkText);

        SpannableString spannableString = new SpannableString(uploadText);
        URLSpan urlSpan = new URLSpan("http://terms-host.example/txt/terms.txt");
        // The URL span covers exactly the substring where the terms link text sits inside the
        // formatted upload sentence.
        int start = uploadText.indexOf(termsLinkText);
        spannableString.setSpan(urlSpan, start, start + termsLinkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The colour span always covers characters 0 to 8, a fixed range that does not follow
        // where the link text was found.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4299ff")), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        accessTermsText.setText(spannableString);

        // LinkMovementMethod makes the URLSpan respond to taps. The TextView's own click listener
        // also opens BGUploadAccessTerms.
        accessTermsText.setMovementMethod(LinkMovementMethod.getInstance());

        // 텍스트 팝업형태 카테고리 팝업창
        bgUploadCategoryText = (TextView)findViewById(R.id.bgupload_text_popup);
        bgUploadCategoryText.setText(getString(R.string.bgupload_category_select));
        // Starts as the placeholder prompt. onRightAction compares against this same string to
        // tell that no category has been picked yet.
        spinnerNameSelect = getString(R.string.bgupload_category_select);

        bgUploadCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the infoArray reference current at tap time. A chosen result sets
                // the category name, its id and the visible label together.
                CategorySelectPopup.showPopup(BGUploadEditActivity.this, new CategorySelectPopup.CategorySelectListener() {
                    @Override
                    public void onResult(CategoryInfo result) {
                        try {
                            spinnerNameSelect = result.name;
                            spinnerIdSelect = result.idx;

                            bgUploadCategoryText.setText(result.name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, infoArray);
            }
        });

        bgUploadCheckBox = (CheckBox)findViewById(R.id.bgupload_checkbox);
        bgUploadCheckBox.setButtonDrawable(R.drawable.selector_btn_radio);

        onCreateAnimation();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // The exit animation runs after the default back handling has started finishing the
        // activity.
        onBackPressedAnimation();
    }



    /**
     * Rotates about the bitmap's centre. createBitmap sizes the output to the rotated bounds, so a
     * 4000x3000 bitmap turned 90 degrees becomes 3000x4000. When a new bitmap is produced the
     * input is recycled and the new one is returned. An angle of 0 or a null input returns the
     * input untouched. On OutOfMemoryError the original comes back unrotated.
     */
    public Bitmap rotate(Bitmap in, int angle)
    {
        if ( angle == 0 || in == null ) return in;
        Matrix mat = new Matrix();
        mat.setRotate( angle, in.getWidth() / 2.0F, in.getHeight() / 2.0F );
        try{
            Bitmap rotated = Bitmap.createBitmap( in, 0, 0, in.getWidth(), in.getHeight(), mat, true );
            if ( in != rotated ){
                in.recycle();
                in = rotated;
            }
        }
        catch(OutOfMemoryError e){
        	
        }
        return in;
    }

    /**
     * Builds the title bar in code and attaches it to the title_layout container. The right button
     * drives validation and upload.
     */
    public void initTitle()
    {
        TitleBar tb = new TitleBar( this );
        tb.setTitleName(getString(R.string.upload_wallpaper_from_server));
        tb.setRightBtnText( getString(R.string.confirm) );
        tb.setTitleBarListener( new TitleBar.ITitleBarListener()
        {

            @Override
            public void onLeftAction()
            {
                onBackPressed();
            }

            @Override
            public void onRightAction()
            {
                // 각각의 조건이 맞지 않을 때, 토스트를 보여주어야 한다
                editStr = bgUploadEditText.getText().toString().trim();

                if(editStr.equals(null) || editStr.equals("")){
                    Toast.makeText(BGUploadEditActivity.this, getString(R.string.bgupload_toast_01), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(spinnerNameSelect.equals(getString(R.string.bgupload_category_select))){
                    Toast.makeText(BGUploadEditActivity.this, getString(R.string.bgupload_toast_02), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(!bgUploadCheckBox.isChecked()){
                    Toast.makeText(BGUploadEditActivity.this, getString(R.string.bgupload_toast_03), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only when the user confirms the dialog does the progress dialog appear and
                // uploadImage start.
                BGUploadDialog.showPopup(BGUploadEditActivity.this, new IClickEventListener() {
                    @Override
                    public void OnIClick() {
                        showProgressDialog();
                        uploadImage();
                    }
                });

            }

        } );
        FrameLayout titleLayout = ( FrameLayout ) findViewById( R.id.title_layout );
        titleLayout.addView(tb);
    }

    /**
     * Builds a fresh list from the "result" array, taking category_idx and category_name of each
     * element as strings. infoArray is swapped before the loop, so a parse error partway through
     * keeps the entries read before it.
     */
    public void getCategoryList(JSONObject jsonObject){

        infoArray =new ArrayList<>();

        try{
            JSONArray jsonArray = jsonObject.getJSONArray("result");

            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject tempJson = jsonArray.getJSONObject(i);

                CategoryInfo info = new CategoryInfo();
                info.idx = tempJson.getString("category_idx");
                info.name = tempJson.getString("category_name");

                infoArray.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // [{result - category_idx : 0 ,  result - category_name : s}]


    }

    /**
     * Blocking GET for the category list, called only from the background thread in onCreate. The
     * body is read line by line as UTF-8 and rejoined with newlines. It returns the parsed object,
     * or null when the request or the JSON parse fails.
     */
    public JSONObject getJsonObj() {

        try {
            HttpClient httpclient = new DefaultHttpClient();

            HttpGet httpget = new HttpGet("http://upload-host.example:702/pts_maker/pts_bg_upload_category");

            HttpResponse response = httpclient.execute(httpget);

            HttpEntity resEntity = response.getEntity();

            BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "utf-8"));

            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = in.readLine()) != null) {
                sb.append(line + "\n");
            }

            String result = sb.toString();

            JSONObject jsnobject = null;

            try {
                jsnobject = new JSONObject(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsnobject;

        } catch (Exception e ) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Runs on the UI thread up to starting the worker. If both sides exceed 1920 the bitmap is
     * squeezed to 1920x1920, otherwise it keeps its size. With an unchanged size
     * createScaledBitmap can hand back the source itself, which is why scaled is recycled only
     * when it differs from the field.
     */
    private void uploadImage() {
        try{

        float originWidth = bm.getWidth();
        float originHeight = bm.getHeight();
        Bitmap scaled;
        if (originWidth > 1920 && originHeight > 1920) {
            scaled = Bitmap.createScaledBitmap(bm, 1920, 1920, false);
        } else {
            scaled = Bitmap.createScaledBitmap(bm, (int) originWidth, (int) originHeight, false);
        }
        // The scaled bitmap goes through BitmapHelper's compress and byte-array decode calls. The
        // resulting bitmap is the one sent as the image part.
        Bitmap compressBmp = BitmapHelper.byteArrayToBitmap( BitmapHelper.bitmapToCompressImage(scaled));
        if (scaled != bm) scaled.recycle();

        // Values are written later with DataOutputStream.writeBytes, which keeps only the low byte
        // of each char. URL-encoding first turns non-ASCII titles, user names and category names
        // into plain ASCII percent escapes that survive that step.
        final String title = URLEncoder.encode(editStr, "UTF-8");
        final String user_name = URLEncoder.encode(AccountManager.getId(this), "UTF-8");
        final String category_name = URLEncoder.encode(spinnerNameSelect, "UTF-8");

        // 파라미터와 이미지를 받아야 한다.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> dataMap = new HashMap<String, String>();
                HashMap<String, Bitmap> bitmapMap = new HashMap<String, Bitmap>();
                try {
                    // Params
                    dataMap.put("title", title);
                    dataMap.put("user_name", user_name);
                    // user_idx and category_idx are put in as they are, without URL-encoding.
                    // spinnerIdSelect is read when this worker thread runs.
                    dataMap.put("user_idx", AccountManager.getUserId(BGUploadEditActivity.this));
                    dataMap.put("category_name", category_name);
                    dataMap.put("category_idx", spinnerIdSelect);

                    // Images
                    bitmapMap.put("image", compressBmp);
                }
                catch(Exception e){
                    e.printStackTrace();
                }

                // The upload runs synchronously on this worker thread. The UI is updated only
                // through runOnUiThread inside HttpUpload.
                HttpUpload(dataMap, bitmapMap);
                compressBmp.recycle();
            }
        });

        t.start();
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Each part is written as the boundary line, its headers, a blank line, its content and CRLF.
     * All bitmap parts go first, then the text fields in HashMap iteration order, which is
     * unspecified, then an extra CRLF and the closing boundary.
     */
    private void HttpUpload( HashMap<String, String> infoMap, HashMap<String, Bitmap> bitmapMap )
    {
        try
        {
            URL url = new URL("https://upload-host.example:702/pts_maker/pts_bg_upload");
            HttpURLConnection conn = ( HttpURLConnection ) url.openConnection();

            conn.setDoInput( true );
            conn.setDoOutput( true );
            conn.setUseCaches( false );
            conn.setRequestMethod( "POST" );
            conn.setRequestProperty( "Connection", "Keep-Alive" );
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            DataOutputStream dos = new DataOutputStream( conn.getOutputStream() );
            Bitmap last = null;

            for ( String key : bitmapMap.keySet() )
            {
                last = bitmapMap.get(key);
                // Every file part carries the same file name "image_0.png" and type image/png,
                // whatever its key.
                writeFileField(dos, key, "image_" + (0) + ".png", "image/png", last );
                last.recycle();
            }

            for( String key : infoMap.keySet() )
            {
                String value = infoMap.get(key);
                writeInfoField(dos, key, value);
            }

            dos.writeBytes(lineEnd);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            Log.e("tag", "File is written3");
            dos.flush();

            // The reply is read one byte at a time, each byte cast to a char. A body of exactly
            // "-1" shows the network-unstable toast and keeps the screen open. Any other body
            // counts as success and closes the activity.
            InputStream is = conn.getInputStream(); // 서버에서 response
            int ch;
            StringBuffer b =new StringBuffer();
            while( ( ch = is.read() ) != -1 ){
                b.append( (char)ch );
            }

            final String result = b.toString();

            dos.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                    if ( result.equals("-1") ) Toast.makeText(BGUploadEditActivity.this, getString(R.string.network_unstable), Toast.LENGTH_SHORT).show();
                    else {
                        Toast.makeText(BGUploadEditActivity.this, getString(R.string.bgupload_toast_04), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the bitmap as PNG, a lossless format that ignores the quality argument, then writes
     * the part headers and copies the bytes in chunks of at most 1024. A 2500-byte PNG goes out as
     * 1024, 1024 and 452 bytes. Then available() is 0, the next read asks for 0 bytes and returns
     * 0, and the loop ends. A null bitmap writes nothing at all.
     */
    public void writeFileField( DataOutputStream dos, String fieldName, String fieldValue, String type , Bitmap bmp )
    {
        try
        {
            if ( bmp == null ) return;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 0 , bos);
            byte[] data = bos.toByteArray();

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream( data );

            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\";filename=\"" + fieldValue +"\"" + lineEnd);
            dos.writeBytes("Content-Type: "+ type + lineEnd);
            dos.writeBytes(lineEnd);
            int bytesAvailable = fileInputStream.available();
            int maxBufferSize = 1024;
            int bufferSize = Math.min(bytesAvailable,maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            int bytesRead = fileInputStream.read( buffer, 0 , bufferSize );
            while( bytesRead > 0 )
            {
                dos.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable,maxBufferSize);
                bytesRead = fileInputStream.read(buffer,0,bufferSize);
            }
            dos.writeBytes(lineEnd);
            bmp.recycle();
            fileInputStream.close();
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes one text part. Its value passes through writeBytes, so it must already be ASCII, as
     * the URL-encoded values are.
     */
    private void writeInfoField( DataOutputStream dos, String fieldName, String fieldValue ){
        try{
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"" + lineEnd);
            dos.writeBytes(lineEnd);
            dos.writeBytes( fieldValue );
            dos.writeBytes(lineEnd);
        }
        catch( Exception e ){
            e.printStackTrace();
        }
    }
}
