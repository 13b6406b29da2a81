/*
 * Shows a checkable, searchable list of store-course students and records picks in a shared id
 * list held outside the adapter. The list passed in stays the search source, while a copy is what
 * the rows read; filter() rebuilds that copy and notifies the view. Each tick toggles the
 * student's is_selected flag and adds or removes the id in selectedIds(), the one hook a subclass
 * overrides to send picks to another list.
 */
package com.telvezo.schoolmanagementsystem.Adapter.Store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StudentListDatum;
import com.telvezo.schoolmanagementsystem.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Students who bought a store course. Checking a row picks the student to be taken off the course:
 * the id goes into Links.selected_student_ids_list_unenrolled, which the screen sends with flag "0".
 */
public class StoreInStudentItemAdapterJava extends RecyclerView.Adapter<StoreInStudentItemAdapterJava.ViewHolder> {

    private final Context context;
    /**
     * Kept by reference as the source for filter(); never changed here.
     */
    private final List<StudentListDatum> allStudents;
    /**
     * Starts as a separate copy, so clearing it in filter() leaves allStudents intact.
     */
    private final List<StudentListDatum> shownStudents;

    public StoreInStudentItemAdapterJava(Context context, List<StudentListDatum> students) {
        this.context = context;
        this.allStudents = students;
        this.shownStudents = new ArrayList<>(students);
    }

    /** The ids picked on this list. */
    protected List<String> selectedIds() {
        return Links.selected_student_ids_list_unenrolled;
    }

    /** Shows only the students whose name, mobile number or email holds the text. */
    public void filter(String text) {
        // Lowercases with Locale.ROOT and trims, so "  ANU " becomes "anu"; a blank query keeps
        // every student. text must not be null.
        String query = text.toLowerCase(Locale.ROOT).trim();
        shownStudents.clear();
        for (StudentListDatum student : allStudents) {
            if (query.isEmpty() || contains(student.getStudentName(), query)
                    || contains(student.getStudentContactNumber(), query) || contains(student.getStudentEmail(), query)) {
                shownStudents.add(student);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Null fields never match. Otherwise the value is lowercased the same way as the query, so the
     * match ignores case.
     */
    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.store_student_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudentListDatum student = shownStudents.get(position);
        Glide.with(context).load("" + student.getStudentProfilePhoto())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_engineer)).into(holder.photo);
        holder.name.setText("" + student.getStudentName());
        holder.mobile.setText("" + student.getStudentContactNumber());
        holder.email.setText("" + student.getStudentEmail());
        // Set from the model flag, so a reused holder shows the state of the student it now holds.
        holder.checkBox.setChecked(student.isIs_selected());
        holder.checkBox.setOnClickListener(v -> {
            student.setIs_selected(!student.isIs_selected());
            if (student.isIs_selected()) {
                selectedIds().add(student.getStudentId());
            } else {
                selectedIds().remove(student.getStudentId());
            }
            // Sets the box directly from the flag instead of rebinding the row.
            holder.checkBox.setChecked(student.isIs_selected());
        });
    }

    @Override
    public int getItemCount() {
        return shownStudents.size();
    }

    /**
     * Caches the five row views once at creation, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;
        final TextView mobile;
        final TextView email;
        final CheckBox checkBox;

        ViewHolder(@NonNull View view) {
            super(view);
            photo = view.findViewById(R.id.stud_img);
            name = view.findViewById(R.id.name_txt);
            mobile = view.findViewById(R.id.mobile_no_txt);
            email = view.findViewById(R.id.email_txt);
            checkBox = view.findViewById(R.id.store_check_box);
        }
    }
}
