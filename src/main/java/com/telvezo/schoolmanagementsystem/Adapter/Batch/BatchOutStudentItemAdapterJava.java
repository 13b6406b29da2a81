package com.telvezo.schoolmanagementsystem.Adapter.Batch;

import android.content.Context;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum;
import com.telvezo.schoolmanagementsystem.R;

import java.util.List;

/**
 * The students not in a batch. A ticked student's id is in Links.selected_student_ids_list_unenrolled,
 * which the list screen sends to put them in the batch; filter() narrows the rows by name or number.
 */
public class BatchOutStudentItemAdapterJava extends BatchInStudentItemAdapterJava {

    public BatchOutStudentItemAdapterJava(Context context, List<StudentListDatum> list) {
        super(context, list);
    }

    /**
     * Base binding looks views up by id, so this layout needs the same view ids as the base
     * layout.
     */
    @Override
    protected int layout() {
        return R.layout.batchout_student_detail_item_layout;
    }

    /**
     * Out-of-batch ticks go to their own list, apart from the in-batch list.
     */
    @Override
    protected List<String> selectedIds() {
        return Links.selected_student_ids_list_unenrolled;
    }
}
