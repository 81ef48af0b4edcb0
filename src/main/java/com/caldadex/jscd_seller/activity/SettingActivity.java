/*
 * Runs the account settings screen: it loads the current user through SettingPresenter and shows
 * the avatar and phone, handles logout, and opens the address, password and about screens.
 * Changing the avatar is a chain of activity results: updateLogo opens an image picker,
 * onActivityResult passes the picked Uri to cropRawPhoto, and the crop result is saved to app
 * storage by setImageToHeadView and sent to presenter.uploadImage. Presenter callbacks then
 * continue the chain: showImageUploadSuccess saves the uploaded URL as the head image, and
 * showUpdateHeandSuccess reloads the user info. uritempFile is shared between cropRawPhoto and
 * setImageToHeadView, so a crop result is read correctly only after cropRawPhoto started that
 * crop.
 */
package com.caldadex.jscd_seller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.mall.Avatar;
import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.presenter.system.SettingPresenter;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.system.SettingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 账户设置
 */
public class SettingActivity extends BaseActivity implements SettingView{

    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";//头像文件
    /**
     * Request codes that onActivityResult uses to tell the picker, crop and password-screen
     * results apart.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static final int SET_PASSWORD=0x65;
    /**
     * Passed to the crop intent as outputX/outputY; together with the 1:1 aspect extras, this asks
     * for a square 480 by 480 crop.
     */
    private static int output_X = 480;//图片截切宽
    private static int output_Y = 480;//图片截切高
    /**
     * Set by cropRawPhoto for URIs that are not content URIs, and cleared for content URIs. While
     * non-null, setImageToHeadView reads the crop from this file instead of from the "data" extra.
     */
    private Uri uritempFile;

    @InjectView(R.id.setting_img_logo)
    ImageView logo;
    @InjectView(R.id.setting_text_nickName)
    TextView nickName;
    @InjectView(R.id.setting_text_phone)
    TextView phone;
    @InjectView(R.id.toolbar_title_text)
    TextView title;

    /**
     * The presenter gets this activity as its view and reports back through the SettingView
     * callbacks below.
     */
    private SettingPresenter presenter = new SettingPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.layout_setting;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("账户设置");
        // The fetched user is delivered to showUserInfo.
        presenter.getUserInfo();
    }

    @OnClick(R.id.setting_layout_logo)
    public void updateLogo(){
        choseImageFromGallery();
    }

    @OnClick(R.id.setting_btn_logout)
    public void logout(View view){
        // Clears the stored user info and returns RESULT_OK to the activity that started this
        // screen before closing.
        ShareUtils.clearUserInfo();
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(View view){
        finish();
    }

    @OnClick(R.id.setting_layout_address)
    public void address(){
        startActivity(new Intent(this,AddressActivity.class));
    }

    @OnClick(R.id.setting_layout_password)
    public void setPassword(){
        // The result is handled under SET_PASSWORD in onActivityResult.
        startActivityForResult(new Intent(this,SetPasswordActivity.class),SET_PASSWORD);
    }

    @OnClick(R.id.setting_layout_about)
    public void about(){
        startActivity(new Intent(this,AboutActivity.class));
    }

    @Override
    public void showUserInfo(User user) {
        // A null user leaves the screen unchanged, and each view is filled only if it is bound.
        if (user != null){
            if (logo != null){
                ImageLoaderManager.loadCircleImage(user.getHeadimgurl(),logo);
            }
            if (phone != null){
                phone.setText(user.getMobile());
            }
        }
    }

    @Override
    public void showImageUploadSuccess(String logoUrl) {
        // The URL returned by the upload is then saved as the user's head image through the
        // presenter.
        presenter.updateUserHeadImage(logoUrl);
    }

    @Override
    public void showUpdateHeandSuccess(String logoUrl) {
        // Reloads the user so that showUserInfo redraws the avatar from the updated URL.
        presenter.getUserInfo();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this,"网络中断，操作失败",Toast.LENGTH_SHORT).show();
    }

    //从相册选取图片
    private void choseImageFromGallery(){
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*");
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery,CODE_GALLERY_REQUEST);
    }

    //拍照上传图片
    private void choseImageFromCameraCapture(){
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (hasSdcard()) {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        }
        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
    }

    /**
     * Starts the system crop action on uri. For content URIs, the crop is requested back as a
     * Bitmap in the "data" extra. For any other scheme, it is requested as a JPEG written to
     * small.jpg in external storage, and that location is kept in uritempFile. Either way, the
     * result comes back under CODE_RESULT_REQUEST.
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            uritempFile = null;
            intent.putExtra("return-data",true);
        }else{
            uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath()+"/small.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        }
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    //保存裁剪后的头像并上传
    private void setImageToHeadView(Intent intent) {
        Bundle extras = intent.getExtras();
        Bitmap photo = null;
        String fileName="";
        //保存图像
        String thePath = getFilesDir().getAbsolutePath();
        String imgName = "user-logo";
        File file = null;
        // cropRawPhoto only sets uritempFile to a file ending in small.jpg, so a file set there
        // takes the ".jpg" branch below.
        if(uritempFile != null) {
            try {
                InputStream in = getContentResolver().openInputStream(uritempFile);
                photo = BitmapFactory.decodeStream(in);
                in.close();
                if(uritempFile.toString().endsWith(".png")||uritempFile.toString().endsWith(".PNG")){
                    fileName = imgName +".png";
                }else{
                    fileName = imgName + ".jpg";
                }
                file = new File(thePath, "/" + fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (extras != null) {
            photo = extras.getParcelable("data");
            fileName = imgName +".jpg";
            file = new File(thePath,"/"+ fileName);
        }

        // Both values are needed: photo is null when decoding failed, or when the "data" extra
        // held no bitmap.
        if (photo != null && file != null) {
            try {
                FileOutputStream out = new FileOutputStream(file);
                boolean written;

                // PNG is lossless, so Android ignores its quality of 100; JPEG is written at
                // quality 75.
                if(file.getName().endsWith(".png")||file.getName().endsWith(".PNG")) {
                    written = photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                }else{
                    written = photo.compress(Bitmap.CompressFormat.JPEG, 75, out);
                }
                out.flush();
                out.close();
                // A file that could not be written is not uploaded.
                if (!written) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // The size is the bitmap's own size, for example 480 by 480 when the crop honoured
            // outputX and outputY.
            uploadImage(file,photo.getWidth(),photo.getHeight());
        }
    }

    //检测是否存在sdcard
    public boolean hasSdcard() {
        // Returns true only when storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY and the
        // other states give false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps the saved file and the bitmap size in an Avatar for the presenter's upload request.
     */
    private void uploadImage(File file,int width,int height){
        Avatar avatar = new Avatar();
        avatar.setFile(file);
        avatar.setT_width(width);
        avatar.setT_height(height);
        presenter.uploadImage(avatar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Advances the avatar chain one step per result: a picked image goes on to cropping, and a
        // finished crop goes on to saving and uploading.
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                // A cancelled picker or crop ends the chain, and this early return also skips the
                // super call at the end.
                if (resultCode == RESULT_CANCELED)
                    return;
                cropRawPhoto(data.getData());
                break;
            case CODE_RESULT_REQUEST:
                if (resultCode == RESULT_CANCELED)
                    return;
                if (data != null)
                    setImageToHeadView(data);
                break;
            case SET_PASSWORD:
                // Once the password changes, the stored user info is cleared, this screen closes,
                // and the login screen opens so the user logs in again.
                if (resultCode == RESULT_OK){
                    ShareUtils.clearUserInfo();
                    finish();
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode,resultCode,data);
    }
}
