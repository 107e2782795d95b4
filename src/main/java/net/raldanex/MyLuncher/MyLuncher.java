package net.raldanex.MyLuncher;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MyLuncher extends Cocos2dxActivity {
	// 共有テキストの末尾に付けるURL
	public static final String STOREURL_S  = "http://developer.example/devapp/"; 
	
	/*
	 * 外部アプリ呼び出しのクラスメソッド
	 * */
	
	public static void sendTweet(String val,String path) {
		Activity activity = (Activity) Cocos2dxActivity.getContext();
		
        // An empty path selects the text-only branch; a null path throws here.
        if(path.length() > 0){
            // This placeholder is always replaced by the file contents, or the method returns
            // before it is used.
            byte[] img = new byte[]{0};
            try{
                Log.d("AppDebug","画像のパス:"+path);
                img = readFileToByte(path);
            }catch(Exception e){
                Log.d("AppDebug","画像読み込みに失敗:"+e.getMessage());
                return;
            }

            File savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The name is fixed, so each share overwrites the previous copy.
            File saveFile = new File(savePath, "screenshot.jpeg");

            //フォルダが存在しない場合作成。
            if(!savePath.exists()){
                // The result of mkdir is not checked; if the folder is missing, the write below
                // throws and is logged at 58.
                savePath.mkdir();

            }
            try (FileOutputStream out = new FileOutputStream(saveFile)) {
                out.write(img);
            } catch (Exception e){
                Log.d("AppDebug","ファイルのWriteに失敗:"+e.getMessage());
                return;
            }



            // ファイルのUri
            Uri uri = Uri.fromFile(saveFile);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
        	intent.setType("image/jpeg"); 
            // The shared text is val, a space, then STOREURL_S, so "Hi" becomes "Hi " followed by
            // the URL.
            intent.putExtra(Intent.EXTRA_TEXT,val+" "+STOREURL_S);
                    intent.putExtra(Intent.EXTRA_SUBJECT,"");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity.startActivity(Intent.createChooser(
                                    intent, "ツイートするアプリを選択"));
            
            

        }else{

        	// 添付ファイルなし（テキストのみ）
        	Intent intent = new Intent();
    		intent.setAction(Intent.ACTION_SEND);
    		intent.setType("text/plain");
    		intent.putExtra(Intent.EXTRA_TEXT,val+" "+STOREURL_S);
    		intent.putExtra(Intent.EXTRA_SUBJECT,"");
    		activity.startActivity(Intent.createChooser(intent, "ツイートするアプリを選択"));
        }
		
	}

	public static void sendLine(String val) {
		
		final Activity activity = (Activity) Cocos2dxActivity.getContext();
		
    	boolean lineInstalled = appInstalled(activity,"jp.naver.line.android");

		if(!lineInstalled){
			// The Toast is posted to the UI thread because the caller may be on another thread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast toast = Toast.makeText(activity,
							"LINEアプリのインストールが必要です", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

				}
			});
			return;
		}
		
		// Only val is encoded; the space and STOREURL_S are appended as they are.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/"+Uri.encode(val)+" "+STOREURL_S));
		activity.startActivity(intent);
	}

	public static void sendBrowser(String val) {
		Activity activity = (Activity) Cocos2dxActivity.getContext();
		// val must be a complete URI; if no app can handle it, startActivity throws
		// ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(val));
		activity.startActivity(intent);
	}

	/*
	 * 	ユーティリティクラスメソッド
	 */
	
	
	// ファイルを読み込む
	private static byte[] readFileToByte(String path) throws Exception {
		// Reading one byte per call means read returns 1 until end of file, then -1, which ends
		// the loop.
		byte[] b = new byte[1];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try (FileInputStream fis = new FileInputStream(path)) {
			while (fis.read(b) > 0) {
				baos.write(b);
			}
		}
		baos.close();
		return baos.toByteArray();
	}
	
	// アプリインストールチェック　 ユーティリティクラスメソッド
	public static boolean appInstalled(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		// found stays true unless getPackageInfo throws NameNotFoundException.
		boolean found = true;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

		} catch (PackageManager.NameNotFoundException e) {
			found = false;
		}
		return found;

	}
	
	
		// スクリーンショット保存
		public static void screenshotSave(String path){

			byte[] img = new byte[]{0};
			try{
				img = readFileToByte(path);
			}catch(Exception e){
				Log.d("AppDebug","ファイル読み込み失敗:"+e.getMessage());
				return;
			}


			// Screenshots go to a folder directly under the root of external storage.
			String destdir = Environment.getExternalStorageDirectory().getPath() + "/ZombieGirl2";
			File dir = new File(destdir);
			boolean success = true;
			// 存在チェック
			if(!dir.exists()){
				// ディレクトリ作成
				success = dir.mkdir();
			}
			// A failure is only logged; the write then throws and is handled at 195.
			if(success == false){
						Log.e("AppDebug","フォルダ作成エラー");
			}
			// 日時からファイル名を生成
			Calendar cal = Calendar.getInstance();
			// The pattern yields a 14-digit name running from year to second.
			SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
			// 保存パス
			String imgPath = destdir + "/" + sf.format(cal.getTime()) + ".jpg";

			try {
				// A second save within the same second replaces the file of the first.
				try (FileOutputStream fos = new FileOutputStream(imgPath)) {
					fos.write(img);
				}
				// アンドロイドのデータベースへ登録
				// (登録しないとギャラリーなどから見つけられない)
				ContentValues values = new ContentValues();
				Activity  activity = (Activity) Cocos2dxActivity.getContext();
				ContentResolver contentResolver = activity.getContentResolver();
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				values.put(MediaStore.Images.Media.DATA, imgPath);
				// The row's DATA column holds the absolute path so that galleries can find the
				// file.
				contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} catch (Exception e) {
				Log.d("AppDebug", "ファイル保存失敗:" + e.getMessage());
				return;
			}

		}

}
