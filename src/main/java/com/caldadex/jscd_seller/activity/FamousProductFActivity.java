/*
 * Form screen that collects a name, phone, product name, price, description and one image and
 * sends them to FamousProductPresenter for an estimate. The image takes several steps: uploadImage
 * opens a content picker, onActivityResult copies the chosen content into a timestamped file in
 * the app's files dir through uriToFile, and the presenter uploads that file. The presenter then
 * calls showImageUploadSuccess with a URL, kept in imgUrl, which submit requires. After
 * showEstimateSuccess a prompt dialog offers two choices, and each choice finishes the activity
 * with its own result code.
 */
package com.caldadex.jscd_seller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.model.entity.mall.Avatar;
import com.caldadex.jscd_seller.presenter.mall.FamousProductPresenter;
import com.caldadex.jscd_seller.utils.FileType;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.mall.FamousProductView;
import com.caldadex.jscd_seller.widget.dialog.PromptDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class FamousProductFActivity extends BaseActivity implements FamousProductView, View.OnClickListener {

    /**
     * Request code matched in onActivityResult for the picker started by uploadImage.
     */
    private static final int IMG_FROM_GALLERY = 101;
    /**
     * Result codes handed to setResult from the dialog choices in onClick: info_1 gives OPEN_CAR
     * and info_2 gives OPEN_PRODUCRT.
     */
    public static final int OPEN_CAR = 110;
    public static final int OPEN_PRODUCRT = 111;

    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.product_eText_name)
    EditText name;
    @InjectView(R.id.product_eText_phone)
    EditText phone;
    @InjectView(R.id.product_eText_productName)
    EditText productName;
    @InjectView(R.id.product_eText_price)
    EditText price;
    @InjectView(R.id.product_eText_discription)
    EditText description;
    @InjectView(R.id.product_text_photo)
    TextView info;

    /**
     * The presenter holds this activity as its view; its results come back through the show*
     * methods below.
     */
    private FamousProductPresenter presenter = new FamousProductPresenter(this);

    private Uri imageUri;
    /**
     * Local copy of the picked image, kept so the upload callbacks can delete it afterwards.
     */
    private File file;
    /**
     * Set only by showImageUploadSuccess; submit sends nothing until it holds a non-blank URL.
     */
    private String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_product;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("奢侈品质押评估");
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.product_layput_img)
    public void uploadImage() {
        // Asks for any image content and passes crop and scale extras; the pick comes back in
        // onActivityResult under IMG_FROM_GALLERY.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        startActivityForResult(intent, IMG_FROM_GALLERY);
    }

    @OnClick(R.id.product_text_submit)
    public void submit() {

        // Fields are checked in the order name, phone, product name, uploaded image URL, price,
        // and only the first missing one is reported by a toast. Values are trimmed, so a field of
        // spaces counts as empty; the description is not checked and may be sent blank.
        if (name != null && !"".equals(name.getText().toString().trim())) {

            if (phone != null && !"".equals(phone.getText().toString().trim())) {

                if (productName != null && !"".equals(productName.getText().toString().trim())) {

                    if (imgUrl != null && !"".equals(imgUrl.trim())) {

                        if (price != null && !"".equals(price.getText().toString().trim())) {

                            presenter.estimateFamousProduct(
                                    name.getText().toString().trim(),
                                    phone.getText().toString().trim(),
                                    productName.getText().toString().trim(),
                                    imgUrl.trim(),
                                    price.getText().toString().trim(),
                                    description.getText().toString().trim());

                        } else {
                            Toast.makeText(FamousProductFActivity.this, "发票价格不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(FamousProductFActivity.this, "请选择上传图片", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FamousProductFActivity.this, "产品名称不能为空", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(FamousProductFActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(FamousProductFActivity.this, "姓名不能为空 ", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only IMG_FROM_GALLERY with RESULT_OK does any work; super.onActivityResult runs
        // afterwards for every request code.
        switch (requestCode) {
            case IMG_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    file = uriToFile(FamousProductFActivity.this, data.getData());
                    if (file == null) {
                        Toast.makeText(FamousProductFActivity.this, "图片读取失败", Toast.LENGTH_SHORT).show();
                        // break leaves the switch, so the upload is skipped but
                        // super.onActivityResult still runs.
                        break;
                    }
                    Avatar avatar = new Avatar();

                    avatar.setFile(file);

                    presenter.uploadImage(avatar);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies is into dest in 1024-byte chunks until read returns no bytes, and closes both streams
     * in finally.
     */
    private void copyFileUsingFileStreams(InputStream is, File dest) throws IOException {

        OutputStream output = null;
        try {
            output = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = is.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
        } finally {
            is.close();
            output.close();
        }
    }

    /**
     * Names the copy after the current time in milliseconds plus the extension FileType detects,
     * e.g. a pick at 1700000000000 ms detected as png becomes 1700000000000.png in getFilesDir().
     * Any exception is printed and gives null.
     */
    public File uriToFile(Context context, Uri uri) {

        File file = null;
        try {
            // The first stream is only read to detect the file type; a fresh one is opened for copying
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            ByteArrayInputStream bis = FileType.toByteArrayInputStream(inputStream);

            file = new File(context.getFilesDir(), new Date().getTime() + "." + FileType.getFileType(bis));

            copyFileUsingFileStreams(context.getContentResolver().openInputStream(uri), file);

        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Both choices in the prompt layout are routed to this activity's onClick.
     */
    private void showShareDialog() {
        PromptDialog.Builder builder = new PromptDialog.Builder(this, R.layout.layout_promptpopulwindow);
        builder.getView(R.id.info_1).setOnClickListener(this);
        builder.getView(R.id.info_2).setOnClickListener(this);
        builder.builder();
    }


    @Override
    public void showImageUploadSuccess(String imgUrl) {
        // Stores the URL that submit later sends. The local copy has been uploaded by now and is
        // removed.
        this.imgUrl = imgUrl;
        if (file != null) {
            file.delete();
        }
        if (info != null) {
            info.setText("上传成功");
        }
    }

    @Override
    public void showEstimateSuccess() {
        showShareDialog();
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void showError(String msg) {
        if (file != null) {
            file.delete();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        if (file != null) {
            file.delete();
        }
        Toast.makeText(this, "网络中断，操作失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's two views are handled here; the result code tells the caller which one
        // was chosen.
        switch (v.getId()) {

            case R.id.info_1:
                setResult(OPEN_CAR);
                finish();
                break;
            case R.id.info_2:
                setResult(OPEN_PRODUCRT);
                finish();
                break;
        }
    }
}
