/*
 * Finds theme files under a fixed folder tree on external storage, turns folder or file entries
 * into IconPacket records, and deletes theme folders. The constructor picks the folder from the
 * kind. getSomethingList checks that storage is mounted, creates the tree with makeFolder, lists
 * the folder newest first with FileComparator and builds packets whose fields depend on the kind.
 * deleteTheme removes a folder and its contents recursively.
 */
package com.telredex.app.pts.iconpack;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.FileCoder;
import com.telredex.app.pts.util.Utility;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

public class IconThemeManager {
    public static final int EMPTY_APP = 0;
    public static final int DEFAULT_APP = 1;
    public static final int SELETED_APP = 2;
    /**
     * Root of the tree on external storage; makeFolder creates it along with the kind folders
     * under ROOT_PATH.
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory() + "/iconnect/";
    public static final String ROOT_PATH = "iconstyle";
    public static final String GALLERY_PATH = "gallery";
    public static final String ICON_PATH = "icon";
    public static final String FRAME_PATH = "frame";
    public static final String ICON_LIST_PATH = "iconlist";
    public static final String DEFAULT_THEME_PACKAGE = Utility.packageName;

    private String mCurrentPath;
    private String mCurrentPathKind;
    private Context mContext;

    /**
     * One list entry: for the icon kind only the path fields are set, while for other kinds the
     * preview drawable and the titles are set.
     */
    public class IconPacket {
        public Drawable imagePreview;
        public String imagePreviewPath;
        public Drawable backgroundPreview;
        public String backgroundPreviewPath;
        public Drawable changeImg;
        public String activity;
        public String pkg;
        public ActivityInfo activityInfo;
        public int status;
        public String title;
        public String appName;
        public String path;
        public boolean isSeleted;
    }

    /**
     * Each matching kind sets the folder to BASE_PATH + "iconstyle/" + kind; any other kind leaves
     * mCurrentPath null unless setCurrentPath supplies one.
     */
    public IconThemeManager( String kind, Context context ) {
        if ( kind.equals( ICON_PATH ) ) {
            mCurrentPath = BASE_PATH + ROOT_PATH + "/" + ICON_PATH;
        }
        if ( kind.equals( FRAME_PATH ) ) {
            mCurrentPath = BASE_PATH + ROOT_PATH + "/" + FRAME_PATH;
        }
        if ( kind.equals( GALLERY_PATH ) ) {
            mCurrentPath = BASE_PATH + ROOT_PATH + "/" + GALLERY_PATH;
        }
        mCurrentPathKind = kind;
        mContext = context;
    }

    /**
     * Uses mkdir, so the levels are created in order, each after its parent; it returns false at
     * the first folder that cannot be created and true once all exist.
     */
    public static boolean makeFolder() {
        File baseFolder = new File( BASE_PATH );
        File rootFolder = new File( BASE_PATH + "/" + ROOT_PATH );
        File iconFolder = new File( BASE_PATH + ROOT_PATH + "/" + ICON_PATH );
        File frameFolder = new File( BASE_PATH + ROOT_PATH + "/" + FRAME_PATH );
        File galleryFolder = new File( BASE_PATH + ROOT_PATH + "/" + GALLERY_PATH );

        if ( !baseFolder.exists() ) {
            boolean result = baseFolder.mkdir();
            if ( !result ) {
                return false;
            }
        }
        if ( !rootFolder.exists() ) {
            boolean result = rootFolder.mkdir();
            if ( !result ) {
                return false;
            }
        }
        if ( !iconFolder.exists() ) {
            boolean result = iconFolder.mkdir();
            if ( !result ) {
                return false;
            }
        }
        if ( !frameFolder.exists() ) {
            boolean result = frameFolder.mkdir();
            if ( !result ) {
                return false;
            }
        }
        if ( !galleryFolder.exists() ) {
            boolean result = galleryFolder.mkdir();
            if ( !result ) {
                return false;
            }
        }
        return true;
    }

    public void setCurrentPath( String path ) {
        mCurrentPath = path;
    }

    /**
     * Shows a toast and returns an empty list when storage is not mounted or the folders cannot be
     * created.
     */
    public Vector<IconPacket> getSomethingList() {
        Vector<IconPacket> iconList = new Vector<IconPacket>();
        if ( !checkSdCard() ) {
            Toast.makeText( mContext, R.string.sdcard_readonly, Toast.LENGTH_LONG ).show();
            return iconList;
        }

        if ( !makeFolder() ) {
            Toast.makeText( mContext, R.string.problem_creating_folder, Toast.LENGTH_LONG ).show();
            return iconList;
        }
        final File dl = new File( mCurrentPath );
        File[] list = dl.listFiles();
        try {
            // A null listing makes the sort throw, and the outer catch then returns the empty
            // list.
            Arrays.sort( list, new FileComparator<File>() );
            IconPacket icon;
            // For icons each subfolder is one theme, with its previews expected at fixed file
            // names inside it; plain files are skipped.
            if ( mCurrentPathKind.equals( ICON_PATH ) ) {
                try {
                    for ( File file : list ) {
                        if ( file.isDirectory() ) {
                            icon = new IconPacket();
                            icon.path = file.toString();
                            icon.imagePreviewPath = file.toString() + "/icon_preview.ic";
                            icon.backgroundPreviewPath = file.toString() + "/back_preview.ic";
                            iconList.add( icon );
                        }
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            } else {
                // Other kinds take plain files instead: gallery files are loaded as images
                // directly, while other files are decoded through FileCoder.
                try {
                    for ( File file : list ) {
                        if ( !file.isDirectory() ) {
                            icon = new IconPacket();
                            String path = file.toString();
                            // The last path segment is the file name, and the title is the text
                            // before its first dot, so "sky.blue.png" gives "sky".
                            String[] splitPath = path.split( "/" );
                            String fileName = splitPath[splitPath.length - 1];
                            icon.path = file.toString();
                            if ( mCurrentPathKind.equals( GALLERY_PATH ) ) {
                                icon.imagePreview = new BitmapDrawable( file.toString() );
                            } else {
                                icon.imagePreview = new BitmapDrawable( FileCoder.crypt( new File( file.toString() ) ) );
                            }
                            icon.title = fileName.split( "\\." )[0];
                            icon.appName = icon.title;
                            iconList.add( icon );
                        }
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }

                // Gallery lists end with an extra entry whose path is "add"; it is appended after
                // sorting, so it stays last.
                if ( mCurrentPathKind.equals( GALLERY_PATH ) ) {
                    icon = new IconPacket();
                    icon.path = "add";
                    icon.imagePreview = mContext.getResources().getDrawable( R.drawable.ic_launcher );
                    icon.title = "";
                    iconList.add( icon );
                }
            }
        } catch ( Exception e ) {
        }
        return iconList;
    }

    /**
     * Deletes the children first, recursing into subfolders, then the folder itself. The result
     * comes only from the final delete, so it is false when the path did not exist; for a plain
     * file listFiles returns null and the file is deleted directly.
     */
    public boolean deleteTheme( String path ) {
        File root = new File( path );
        if ( root.exists() ) {
            File[] files = root.listFiles();
            if ( files == null ) {
                return root.delete();
            }
            for ( int i = 0; i < files.length; i++ ) {
                if ( files[i].isDirectory() ) {
                    deleteTheme( files[i].toString() );
                } else {
                    files[i].delete();
                }
            }
        }
        return root.delete();
    }

    public String getCurrentBackGroundPath() {
        return mCurrentPath + "/background.ic";
    }

    /**
     * True only for the mounted state; a read-only mount or missing storage gives false.
     */
    public boolean checkSdCard() {
        String state = Environment.getExternalStorageState();
        if ( state.equals( Environment.MEDIA_MOUNTED ) ) {
            return true;
        }
        return false;
    }

    /**
     * Orders files by modification time, newest first; equal times compare as 0.
     */
    public class FileComparator<T>implements Comparator<File> {

        @Override
        public int compare( File lhs, File rhs ) {
            long lhsl = lhs.lastModified();
            long rhsl = rhs.lastModified();
            if ( lhsl > rhsl ) {
                return -1;
            }
            if ( lhsl < rhsl ) {
                return 1;
            }
            return 0;
        }

    }
}
