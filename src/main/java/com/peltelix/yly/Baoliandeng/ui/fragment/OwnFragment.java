/*
 * Drives a profile screen. Each row opens another activity, and the logout row offers two ways to
 * leave the app. Tapping the avatar opens a dialog that either launches the camera with an output
 * file or launches an image picker. Results return through onActivityResult: a picked image's URI
 * is resolved to a file URI on API 19 and above, and a captured image uses the captureUri stored
 * when the camera was launched. Both cases create a fresh temp file as the destination and pass
 * the source and destination to handlePickedImage.
 */
package com.peltelix.yly.Baoliandeng.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.peltelix.yly.Baoliandeng.ui.activity.MyOrderTypeActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MyPatientActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.PersonActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.ui.activity.MyAddressActivity;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.tools.CornerTransform;
import com.peltelix.yly.common.util.ActivityStack;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OwnFragment extends BaseFragment implements View.OnClickListener {
    private String TAG = "ownfragment";
    private RelativeLayout topLayout;
    private ImageView avatarView;
    private LITRTLayout ordersLayout;
    private LITRTLayout addressLayout;
    private LITRTLayout patientsLayout;
    private LITRTLayout aboutUsLayout;
    private LITRTLayout logoutLayout;
    private Dialog pickDialog;
    /**
     * These request codes tell the two kinds of result apart in onActivityResult.
     */
    public static int REQUEST_PICK_IMAGE = 0;
    public static int REQUEST_CAPTURE_IMAGE = 1;
    /**
     * Replaced with a newly created file on every handled result.
     */
    private File tempImageFile;
    /**
     * Set when the camera intent is launched and read when its result arrives, so it carries state
     * between those two calls.
     */
    private Uri captureUri;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_own, null);
        initViews(view);
        setClickListeners();
        return view;
    }

    private void initViews(View view) {
        topLayout = (RelativeLayout) view.findViewById(R.id.rl_top_own);
        avatarView = (ImageView) view.findViewById(R.id.iv_pic_own);
        ordersLayout = (LITRTLayout) view.findViewById(R.id.l_orders_own);
        addressLayout = (LITRTLayout) view.findViewById(R.id.l_address_own);
        patientsLayout = (LITRTLayout) view.findViewById(R.id.l_patients_own);
        aboutUsLayout = (LITRTLayout) view.findViewById(R.id.l_aboutus_own);
        logoutLayout = (LITRTLayout) view.findViewById(R.id.l_logout_own);

        // Loads the app logo into the avatar view, rounded by CornerTransform with a value of 100
        // on all corners.
        Glide.with(getActivity()).load(R.drawable.logo_baoliandeng).
                bitmapTransform(new Transformation[]{new CornerTransform(getActivity(), 100, CornerTransform.CornerType.ALL)})
                .into(avatarView);
    }

    private void setClickListeners() {
        topLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        ordersLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        patientsLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each view id either starts one activity or opens a dialog. Ids not listed are ignored.
        switch (view.getId()) {
            case R.id.rl_top_own:
                PersonActivity.start(getActivity());
                break;
            case R.id.iv_pic_own:
                showPickDialog();
                break;
            case R.id.l_orders_own:
                MyOrderTypeActivity.start(getActivity(), "我的订单");
                break;
            case R.id.l_address_own:
                MyAddressActivity.launch(getActivity(), "我的地址", R.color.maincolor_baoliandeng);
                break;
            case R.id.l_patients_own:
                MyPatientActivity.start(getActivity(), 1);
                break;
            case R.id.l_aboutus_own:
                AboutUsActivity.start(getActivity(), R.color.maincolor_baoliandeng, R.drawable.logo_baoliandeng);
                break;
            case R.id.l_logout_own:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("请选择您的操作类型")
                        .setItems(new String[]{"退出登录", "退出程序"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 calls exitApp. Any other item finishes every activity
                                // tracked by ActivityStack and then the host activity.
                                if (which == 0)
                                    ActivityStack.getInstance().exitApp(getActivity());
                                else {
                                    ActivityStack.getInstance().finishAll();
                                    getActivity().finish();
                                }
                            }
                        });
                builder.create().show();
                break;
        }
    }

    private void showPickDialog() {
        // The dialog is built once and reused. getActivity is read inside the item handler at
        // click time, not when the dialog is built.
        if (pickDialog == null) {
            pickDialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                    .setItems(new String[]{"拍照", "从相册中选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // A null result means no app can handle image capture, and then
                                // nothing is launched.
                                if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    File photoFile = null;
                                    try {
                                        photoFile = createImageFile();
                                    } catch (IOException ex) {
                                        // Error occurred while creating the File

                                    }
                                    // Continue only if the File was successfully created
                                    if (photoFile != null) {
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            captureUri = FileProvider.getUriForFile(getActivity(),
                                                    getActivity().getPackageName() + ".fileprovider",
                                                    photoFile);
                                        } else {
                                            captureUri = Uri.fromFile(photoFile);
                                        }
                                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                                        getActivity().startActivityForResult(captureIntent, REQUEST_CAPTURE_IMAGE);
                                    }
                                }
                            } else if (which == 1) {
                                Intent intent;
                                if (Build.VERSION.SDK_INT < 19) {
                                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                } else {
                                    intent = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                }
                                getActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
                            }
                        }
                    }).create();
        }
        // The isShowing check keeps a second tap from showing the dialog again while it is already
        // open.
        if (pickDialog != null && !pickDialog.isShowing())
            pickDialog.show();
    }

    /**
     * Create a File for saving an image
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp has seconds precision. createTempFile adds its own unique characters, so
        // two calls in the same second still yield distinct files. If getExternalFilesDir returns
        // null, createTempFile falls back to the default temporary directory.
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg",         /* suffix */
                getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so the base fragment's own handling runs before this code.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            // Picked images are handled only on RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    tempImageFile = createImageFile();
                    Uri uri = Uri.fromFile(tempImageFile);
                    // On API 19 and above the returned URI may be a document URI, so
                    // resolveImageUri turns it into a file URI where it can. Below 19,
                    // data.getData() is used as is.
                    handlePickedImage(Build.VERSION.SDK_INT >= 19
                            ? resolveImageUri(data) : data.getData(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
            try {
                // The capture branch uses captureUri from the launch as the source instead of
                // reading anything from data.
                tempImageFile = createImageFile();
                Uri uri = Uri.fromFile(tempImageFile);
                handlePickedImage(captureUri, uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void handlePickedImage(Uri source, Uri dest) {
    }

    @TargetApi(19)
    private Uri resolveImageUri(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // For media documents the id has the form type:number. For example, image:42 splits to 42
        // and gives the selection _id=42 against the external images table.
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The downloads document id must be numeric, otherwise Long.valueOf throws
                // NumberFormatException and imagePath stays null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));

                    imagePath = queryImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content URIs are queried directly for their data column.
            imagePath = queryImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URIs already carry the filesystem path.
            imagePath = uri.getPath();
        }
        // imagePath stays null when no branch matches or the query finds no row. The original
        // URI is then returned.
        return imagePath != null ? Uri.fromFile(new File(imagePath)) : uri;
    }

    /**
     * Returns the data column of the first row, or null when the query returns no cursor or no
     * rows. The cursor is closed whenever it is non-null.
     */
    private String queryImagePath(Uri contentUri, String selection) {
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
