/*
 * Binds command-history rows: the engine on/off command with its icon and colours, the duration,
 * the time, the delivery status, the sender, the channel the command came through and any failure
 * reason. Every branch sets the same views, so a recycled row keeps nothing from the previous
 * item. The status string drives both the status row and the failure-reason group, and the remark
 * text decides the channel.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gentrax.gentrax.R;

import app.binding.HistoryItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.HistoryBean;

public final class HistoryAdapter extends BaseRecyclerAdapter<HistoryBean, HistoryItemBinding> {
    private final Context context;

    public HistoryAdapter(Context mContext) {
        super(HistoryBindingInflater.INSTANCE);
        context = mContext;
    }

    @Override
    public void bindItem(@NonNull HistoryItemBinding binding, @NonNull HistoryBean item, int position) {
        binding.tvEngineStatus.setText(item.getCommand());
        // Only a command equal to "on" ignoring case gets the on style; any other value, including
        // null, gets the off style.
        if (StringsKt.equals(item.getCommand(), "on", true)) {
            binding.ivEngineStatus.setImageDrawable(ResourcesCompat.getDrawable(
                    context.getResources(), R.drawable.ic_engine_status_on, null));
            binding.tvEngineStatus.setTextColor(ContextCompat.getColor(context, R.color.colorEngineStatusOn));
            binding.layEngineStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorBgEngineStatusOn));
        } else {
            binding.ivEngineStatus.setImageDrawable(ResourcesCompat.getDrawable(
                    context.getResources(), R.drawable.ic_engine_status_off, null));
            binding.tvEngineStatus.setTextColor(ContextCompat.getColor(context, R.color.colorEngineStatusOff));
            binding.layEngineStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorBgEngineStatusOff));
        }

        binding.tvDuration.setText(item.getDuration());
        binding.tvDateTime.setText(item.getTime());
        String strStatus = item.getStatus();
        if (strStatus != null) {
            // These cases are case-sensitive. Exactly "SUCCESS", "FAIL" and "QUEUED" get their own
            // text, colour and icon, and any other value is shown as sent.
            switch (strStatus) {
                case "SUCCESS":
                    binding.tvCommandStatus.setText(context.getString(R.string.delivered));
                    binding.tvCommandStatus.setTextColor(ContextCompat.getColor
                            (context, R.color.colorEngineStatusOn));
                    binding.ivCommandStatus.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_delivered, null));
                    break;
                case "FAIL":
                    binding.tvCommandStatus.setText(context.getString(R.string.failed));
                    binding.tvCommandStatus.setTextColor(ContextCompat.getColor
                            (context, R.color.colorEngineStatusOff));
                    binding.ivCommandStatus.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_failed, null));
                    break;
                case "QUEUED":
                    binding.tvCommandStatus.setText(context.getString(R.string.queued));
                    binding.tvCommandStatus.setTextColor(ContextCompat.getColor
                            (context, R.color.colorCommandStatusQueued));
                    binding.ivCommandStatus.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_queued, null));
                    break;
                default:
                    binding.tvCommandStatus.setText(context.getString(R.string.sent));
                    binding.tvCommandStatus.setTextColor(ContextCompat.getColor
                            (context, R.color.colorCommandStatusSend));
                    binding.ivCommandStatus.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_sent, null));
                    break;
            }
        } else {
            // A null status is shown the same way as an unrecognised one.
            binding.tvCommandStatus.setText(context.getString(R.string.sent));
            binding.tvCommandStatus.setTextColor(ContextCompat.getColor
                    (context, R.color.colorCommandStatusSend));
            binding.ivCommandStatus.setImageDrawable(ResourcesCompat.getDrawable(
                    context.getResources(), R.drawable.ic_sent, null));
        }
        binding.tvBy.setText(item.getUserName());
        // Made visible again on every bind because the final branch below hides it.
        binding.viaGroup.setVisibility(View.VISIBLE);
        String viaNameIdentifier;
        viaNameIdentifier = item.getRemark();
        // The remark must be non-null because length() is called on it. An empty remark makes
        // String.valueOf print "null", which matches neither letter. A remark that starts with an
        // uppercase "M", or equals "From Mobile App" ignoring case, is shown as mobile.
        if (String.valueOf(viaNameIdentifier.length() > 0 ? viaNameIdentifier.charAt(0) : null).equals("M") || StringsKt.equals(item.getRemark(), "From Mobile App", true)) {
            binding.tvViaType.setText("MOBILE");
            binding.tvViaType.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(context, R.drawable.ic_mobile), null);
        } else {
            viaNameIdentifier = item.getRemark();
            // This is tested only after the mobile check, so, for example, "Web portal" starts
            // with "W" and is shown as web.
            if (String.valueOf(viaNameIdentifier.length() > 0 ? viaNameIdentifier.charAt(0) : null).equals("W")) {
                binding.tvViaType.setText("WEB");
                binding.tvViaType.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.ic_desktop), null);
            } else {
                viaNameIdentifier = item.getRemark();
                // "ALERT" is matched ignoring case. Any other remark hides the channel group;
                // INVISIBLE keeps the row's height unchanged.
                if (StringsKt.equals(viaNameIdentifier, "ALERT", true)) {
                    binding.tvViaType.setText("ALERT");
                    binding.tvViaType.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(context, R.drawable.ic_alert), null);
                } else {
                    binding.viaGroup.setVisibility(View.INVISIBLE);
                }
            }
        }
        // This test ignores case while the switch above does not. For example, a status of "fail"
        // shows the sent label together with the failure-reason group.
        if (StringsKt.equals(item.getStatus(), "FAIL", true)) {
            View group = binding.failReasonGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.groupFailReason");
            group.setVisibility(View.VISIBLE);
            // The fail reason must be non-null because equals is called on it; an empty reason is
            // shown as "--".
            binding.tvReason.setText(item.getFailReason().equals("") ? "--" : item.getFailReason());
        } else {
            View group = binding.failReasonGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.groupFailReason");
            // GONE removes the reason group's space for rows that did not fail.
            group.setVisibility(View.GONE);
        }
    }
}
