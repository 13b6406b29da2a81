/*
 * Shows a checkable, searchable list of batch students. The caller's list is kept as the full set
 * and copied into the shown list, which filter() rebuilds and each bind reads by position. A tick
 * flips the student's is_selected flag and adds or removes the id in the list from selectedIds().
 * layout() and selectedIds() are the hooks a subclass overrides to reuse this binding.
 */
package com.telvezo.schoolmanagementsystem.Adapter.Batch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum;
import com.telvezo.schoolmanagementsystem.R;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The students in a batch. A ticked student's id is in Links.selected_student_ids_list, which the
 * list screen sends to take them out of the batch; filter() narrows the rows by name or number.
 */
public class BatchInStudentItemAdapterJava extends RecyclerView.Adapter<BatchInStudentItemAdapterJava.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference and always the one searched by filter(), so later changes to the caller's
     * list appear after the next filter() call.
     */
    private final List<StudentListDatum> allList;
    private final List<StudentListDatum> arrayList = new ArrayList<>();

    public BatchInStudentItemAdapterJava(Context context, List<StudentListDatum> list) {
        this.context = context;
        this.allList = list;
        arrayList.addAll(list);
    }

    /** The row layout of this list. */
    protected int layout() {
        return R.layout.batchin_student_detail_item_layout;
    }

    /** The ids ticked on this list. */
    protected List<String> selectedIds() {
        return Links.selected_student_ids_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudentListDatum student = arrayList.get(position);
        // Prefixing with "" makes every value a String, so a null field becomes the text "null"
        // rather than an exception.
        Glide.with(context).load("" + student.getStudentProfilePhoto())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_engineer))
                .into((CircleImageView) holder.itemView.findViewById(R.id.stud_img));
        ((TextView) holder.itemView.findViewById(R.id.name_txt)).setText("" + student.getStudentName());
        ((TextView) holder.itemView.findViewById(R.id.mobile_no_txt)).setText("" + student.getStudentContactNumber());
        ((TextView) holder.itemView.findViewById(R.id.email_txt)).setText("" + student.getStudentEmail());
        CheckBox checkBox = holder.itemView.findViewById(R.id.in_batch_check_box);
        // Set from the model flag, so a recycled row shows the tick of the student it now holds.
        checkBox.setChecked(student.isIs_selected());
        checkBox.setOnClickListener(v -> {
            student.setIs_selected(!student.isIs_selected());
            if (student.isIs_selected()) {
                selectedIds().add(student.getStudentId());
            } else {
                // remove(Object) drops the first matching id; an id that is not present changes
                // nothing.
                selectedIds().remove(student.getStudentId());
            }
            // Rebinds this row so the checkbox is set again from the toggled flag.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void filter(String text) {
        // Lowercases with the default locale, and the number is compared without lowercasing.
        // Empty text keeps everyone, since contains("") is true. For example, "ra" keeps "Rahul"
        // and "98" keeps 9876543210.
        String query = text.toLowerCase();
        arrayList.clear();
        for (StudentListDatum student : allList) {
            if (("" + student.getStudentName()).toLowerCase().contains(query)
                    || ("" + student.getStudentContactNumber()).contains(query)) {
                arrayList.add(student);
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
