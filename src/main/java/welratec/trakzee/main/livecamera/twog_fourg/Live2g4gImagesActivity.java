/*
 * Lists the camera images for one vehicle and opens a tapped image on a full-screen screen.
 * onCreate sets up the toolbar and adapter and reads the vehicle id and IMEI from the intent.
 * loadImages then runs the request on the io scheduler and hands the images to the adapter on the
 * main thread.
 */
package welratec.trakzee.main.livecamera.twog_fourg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageAdapter;
import app.api.ApiResponse;
import app.ui2.BaseActivity;
import app.ui2.BaseRecyclerAdapter;
import app.binding.ActivityLive2g4gImagesBinding;
import app.base.ApiCallback;
import app.base.ParamsBuilder;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.Image;
import welratec.trakzee.models.Live2g4gImageItem;

public final class Live2g4gImagesActivity extends BaseActivity<ActivityLive2g4gImagesBinding> {
    /**
     * Created in onCreate before first use; both the click listener and the response handler reach
     * the list through it.
     */
    private ImageAdapter adapter;
    private String imeiNo;
    private int vehicleId;

    public Live2g4gImagesActivity() {
        super(Live2g4gImagesInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        getPermissionHelper().setStatusBarColor(this, R.color.colorLiveStreamBg);
        setHomeIndicator(R.drawable.ic_back_blue);
        String string = getString(R.string.camera);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.camera)");
        setTitleText(string);
        this.adapter = new ImageAdapter();
        RecyclerView recyclerView = getBinding().recyclerView;
        ImageAdapter imageAdapter = this.adapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageAdapter = null;
        }
        recyclerView.setAdapter(imageAdapter);
        // When the extras are missing, the vehicle id is 0 and the IMEI is null, and both go into
        // the request parameters as they are.
        this.vehicleId = getIntent().getIntExtra("vehicleId", 0);
        this.imeiNo = getIntent().getStringExtra("imeiNo");
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        if (baseRecyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            baseRecyclerAdapter = null;
        }
        // A tap opens the full-screen screen with the tapped Image under the imagedata key; the
        // lambda returns Unit as the listener's result.
        baseRecyclerAdapter.setItemClickListener((position, data) -> {
            startActivity(new Intent(this, Live2g4gFullScreenImageActivity.class).putExtra("imagedata", (Image) data));
            return Unit.INSTANCE;
        });
        loadImages();
    }

    private final void loadImages() {
        // The request is made only when location is enabled; otherwise enableLocation is called
        // and no images load on this pass.
        if (isLocationEnabled()) {
            // Builds the user, project, vehicle and IMEI parameters, runs the call on the io
            // scheduler and delivers the result on the Android main thread, where the views can be
            // changed.
            getVtsService().getCameraImages(ParamsBuilder.Companion.build(new Pair<>("user_id", getPreferences().getUserId()), new Pair<>("project_id", getPreferences().getProjectId()), new Pair<>("vehicle_id", this.vehicleId), new Pair<>("imei_no", this.imeiNo))).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ApiResponse<Live2g4gImageItem>>(this) {
                @Override
                public void onSuccess(ApiResponse<Live2g4gImageItem> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    // The empty-state view is shown first and hidden only when images arrive. A
                    // null body or an empty image list therefore leaves it visible and leaves the
                    // adapter's current items in place.
                    Live2g4gImagesActivity.this.getBinding().layoutNoData.noDataView.setVisibility(View.VISIBLE);
                    Live2g4gImageItem data = response.getData();
                    if (data != null && (!data.getImages().isEmpty())) {
                        Live2g4gImagesActivity.this.getBinding().layoutNoData.noDataView.setVisibility(View.GONE);
                        BaseRecyclerAdapter imageAdapter = Live2g4gImagesActivity.this.adapter;
                        ArrayList<Image> images = null;
                        if (imageAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            imageAdapter = null;
                        }
                        Live2g4gImageItem imageItem = response.getData();
                        if (imageItem != null) {
                            images = imageItem.getImages();
                        }
                        Intrinsics.checkNotNull(images);
                        imageAdapter.replaceItems(images);
                    }
                }
            });
        } else {
            enableLocation();
        }
    }
}
