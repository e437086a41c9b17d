/*
 * Shows a dialog pinned to the bottom of the screen that lists the given options and lets the user
 * pick one. The constructor inflates the layout, sets the title and builds a RecyclerView whose
 * adapter reads the options list and the shared selectedIndex. Each row shows the name returned by
 * CameraManager.mapParamName and is green when it is selected. A tap moves the highlight, sends
 * the index and the raw option string to the listener, then closes the dialog, so
 * setOnSelectListener must run before any tap for the choice to be delivered.
 */
package tortenia.com.viidure.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aneka.gopluscampro.R;

import tortenia.com.viidure.camera.CameraManager;

import java.util.List;

public class BottomSelectDialog extends Dialog {
    
    public interface OnSelectListener {
        void onSelect(int index, String value);
    }

    private RecyclerView rvOptions;
    private OnSelectListener listener;
    /**
     * Index of the highlighted row; -1 means no row is highlighted, so every row uses the primary
     * text color.
     */
    private int selectedIndex = -1;
    private List<String> options;
    private String title;

    public BottomSelectDialog(@NonNull Context context, List<String> options, String title) {
        super(context, R.style.BottomDialogTheme);
        // The content view must be set before initView and setupRecyclerView, since both look up
        // views by id inside it; title is stored before initView because initView reads it.
        setContentView(R.layout.dlg_bottom_select);
        this.options = options;
        this.title = title;

        initView();
        setupRecyclerView();
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // The window spans the full width, is only as tall as its content, and sits on the
            // bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    private void setupRecyclerView() {
        rvOptions = findViewById(R.id.rv_options);
        rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        OptionAdapter adapter = new OptionAdapter();
        rvOptions.setAdapter(adapter);
    }

    /**
     * An index outside 0..size-1 is ignored, e.g. 3 with three options leaves the selection
     * unchanged; a valid index redraws every row.
     */
    public void setDefaultSelected(int index) {
        if (index >= 0 && index < options.size()) {
            selectedIndex = index;
            if (rvOptions.getAdapter() != null) {
                rvOptions.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        
        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dlg_param, parent, false);
            return new OptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            // Rows show the mapped display name, but the click handler passes the unmapped option
            // string to the listener.
            holder.bind(CameraManager.mapParamName(options.get(position)), position);
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }

    private class OptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvOption;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_content);
        }

        public void bind(String option, int position) {
            tvOption.setText(option);
            if (position == selectedIndex) {
                tvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.green_500));
            } else {
                tvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
            }
            
            // Uses the position captured at bind time and redraws the old and new rows one by one
            // before the listener runs; the dialog closes after every tap, including a tap on the
            // row already selected.
            itemView.setOnClickListener(v -> {
                int lastSelectedIndex = selectedIndex;
                selectedIndex = position;
                if (rvOptions.getAdapter() != null) {
                    // Skipped when nothing was selected, because -1 is not a valid adapter
                    // position.
                    if(lastSelectedIndex != -1) {
                        rvOptions.getAdapter().notifyItemChanged(lastSelectedIndex);
                    }
                    rvOptions.getAdapter().notifyItemChanged(selectedIndex);
                }
                if (listener != null) {
                    listener.onSelect(position, options.get(position));
                }
                dismiss();
            });
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
