package app.base;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import app.dialog.DialogHelper;

import app.ui2.BaseActivity;

import com.gentrax.gentrax.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

import kotlin.jvm.functions.Function1;

/**
 * Base activity for handling camera, image gallery, and document picking
 */
public abstract class BaseMediaPickerFragment<VB extends ViewBinding> extends BaseActivity<VB> {
    
    public static final Companion Companion = new Companion();
    
    // Activity results launchers
    private final ActivityResultLauncher<String> cameraPermissionLauncher;
    private final ActivityResultLauncher<Uri> takePictureLauncher;
    private final ActivityResultLauncher<String> pickImageLauncher;
    private final ActivityResultLauncher<String[]> pickDocumentLauncher;
    
    /**
     * Set by createCaptureUri just before the camera launches, and read by the TakePicture
     * callback to find the shot.
     */
    private File captureFile;
    /**
     * Shared by camera and pickers; copyUriToFile overwrites it with the picked file's display
     * name without its extension.
     */
    private String fileName = "";
    
    // Constructor
    public BaseMediaPickerFragment(Function1<? super LayoutInflater, ? extends VB> inflate) {
        // Launchers are registered in the constructor because the activity result API requires
        // registration before the activity reaches STARTED.
        super(inflate);
        

        // Initialize activity result launchers
        cameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    
                    // After the grant, launchCamera reuses the fileName stored before the
                    // permission request.
                    if (isGranted) {
                            launchCamera();
                        
                    } else {
                        // Denial leads to a settings-or-cancel dialog instead of asking again.
                        showConfirmDialog(
                            getString(R.string.camera_permission),
                            getString(R.string.camera_permission_take_image),
                            getString(R.string.go_to_settings),
                            getString(R.string.cancel)
                               
                        );
                    }
                }
        );
        
        takePictureLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    // A cancelled or failed capture is ignored and onFileSelected is not called.
                    if (success) {
                        File file = captureFile;
                        if (file != null) {
                            onFileSelected(file, false);
                        }

                    }
                }
        );
        
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        // The picked content is copied into app storage first, so subclasses
                        // always get a local File, never the Uri.
                        File file = copyUriToFile(uri);
                        onFileSelected(file, false);
                    }
                }
        );
        
        pickDocumentLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(),
                uri -> {
                    if (uri != null) {
                        File file = copyUriToFile(uri);
                        onFileSelected(file, true);
                    }
                }
        );
    }
    
    /**
     * Show dialog to choose between document and image
     * @param type MIME type for document
     * @param fileName Name for the file
     */
    public final void showDocumentOrImageDialog(String type, String fileName){
        final String[] items = {getString(R.string.image), getString(R.string.document)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_document_or_image));
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0: // Image
                    showImageSourceDialog(fileName);
                    break;
                case 1: // Document
                    // The type argument is ignored by launchDocumentPicker, which always asks for
                    // PDF.
                    launchDocumentPicker(type, fileName);
                    break;
            }
        });
        builder.show();
    }
    
    /** Same as showDocumentOrImageDialog. */
    public final void openFilePicker(String type, String fileName) {
        showDocumentOrImageDialog(type, fileName);
    }

    /** Same as setLoading. */
    public final void setProgressVisible(boolean visible) {
        setLoading(visible);
    }

    /**
     * Show dialog to choose between camera and gallery for images
     * @param fileName Name for the file
     */
    public final void showImageSourceDialog(String fileName){
        final String[] items = {getString(R.string.camera), getString(R.string.gallery)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_image));
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0: // Camera
                    // Both choices store fileName first, since the camera output path and the
                    // copied file name depend on it.
                    onImageSourceSelected(fileName, true);
                    break;
                case 1: // Gallery
                    onImageSourceSelected(fileName, false);
                    break;
            }
        });
        builder.show();
    }
    
    /**
     * Called when a file is selected (from camera, gallery, or document picker)
     * Override this method in child classes
     * @param file Selected file
     * @param isDocument Whether the file is a document
     */
    public abstract void onFileSelected(File file, boolean isDocument);
    
    /**
     * Handle image source selection from dialog
     * @param fileName Name for the file
     * @param isCamera Whether to capture from camera (true) or gallery (false)
     */
    private void onImageSourceSelected(String fileName, boolean isCamera) {
        this.fileName = fileName;
        if (isCamera) {
            // Without the permission, an explanation dialog comes first and the system request
            // starts only from its Enable button.
            if (hasPermission(Manifest.permission.CAMERA)) {
                launchCamera();
            } else {
                DialogHelper.ButtonListener enableButtonListener = new DialogHelper.ButtonListener() {
                    @Override
                    public void onClick() {
                        requestCameraPermission();
                    }
                };

                DialogHelper.INSTANCE.showSingleButtonDialog(this,
                    getString(R.string.camera_permission),
                    getString(R.string.camera_permission_take_image),
                    getString(R.string.enable),
                    true,
                    enableButtonListener
                );
            }
        } else {
            // Launch gallery picker
            pickImageLauncher.launch("image/*");
        }
    }
    
    /**
     * Handle document picker selection
     * @param type MIME type for document
     * @param fileName Name for the file
     */
    private void launchDocumentPicker(String type, String fileName) {
        this.fileName = fileName;
        // Any type passed in is discarded; OpenDocument is limited to PDF.
        String[] mimeTypes = {"application/pdf"}; // Only PDF supported
        pickDocumentLauncher.launch(mimeTypes);
    }
    
    /**
     * Launch camera to take a photo
     */
    private void launchCamera() {
        takePictureLauncher.launch(createCaptureUri());
    }
    
    /**
     * Request camera permission
     */
    private void requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }
    
    /**
     * Create a file URI for camera capture
     */
    private Uri createCaptureUri() {
        // The capture always gets a .png suffix, whatever format the camera writes.
        captureFile = new File(getExternalFilesDir(".appfiles"), fileName + ".png");
        // This authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(this, "com.example.app.provider", captureFile);
    }
    
    /**
     * Copy URI content to a local file
     */
    private File copyUriToFile(Uri uri) {
        try {
            // Get file name from URI
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // Assumes the query returned a row and a display name column; an empty cursor
                    // or a missing column makes the next lines throw.
                    cursor.moveToFirst();
                    String displayName = new File(cursor.getString(nameIndex)).getName();
                    fileName = displayName;
                    // A name with no dot is kept whole; "scan.v2.pdf"
                    // becomes "scan.v2".
                    int dotIndex = displayName.lastIndexOf('.');
                    String nameWithoutExtension = dotIndex >= 0 ? displayName.substring(0, dotIndex) : displayName;
                    fileName = nameWithoutExtension;
                }
            }
            
            // Create output file in app-specific storage
            File outputFile = new File(getExternalFilesDir(".appfiles"), fileName + getFileExtension(uri));
            
            // Copy data from input to output file
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                // With a null stream nothing is copied, yet the File is returned and may not exist.
                if (inputStream != null) {
                    copyStreamToFile(outputFile, inputStream);
                }
            }
            
            return outputFile;
        } catch (IOException e) {
            // IOException leaves as an unchecked throw through rethrow, so the result callbacks
            // get no checked exception to handle.
            throw rethrow(e);
        }
    }
    
    /**
     * Copy input stream to output file
     */
    private void copyStreamToFile(File outputFile, InputStream inputStream) throws IOException {
        // try-with-resources closes only the output; the caller closes the input stream it
        // opened.
        try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
            // 8192 is Kotlin's default buffer size
            ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
        }
    }
    
    /**
     * Get file extension from URI based on content type
     */
    private String getFileExtension(Uri uri) {
        // Only JPEG, PNG and PDF map to extensions; any other or unknown type gives "".
        String type = getContentResolver().getType(uri);
        if (type != null) {
            switch (type) {
                case "image/jpeg":
                    return ".jpeg";
                case "image/png":
                    return ".png";
                case "application/pdf":
                    return ".pdf";
            }
        }
        return "";
    }
    
    /**
     * Rethrows a checked exception without declaring it
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the checked exception as undeclared;
        // the method always throws and never returns.
        throw (T) thrown;
    }
    
    public static final class Companion {
        private Companion() {
        }
    }
}
