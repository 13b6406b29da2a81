/*
 * Tests the book list and its add/edit form as an admin and as a student, using UploadScreenTest's
 * helpers for sign-in, picker results and served files. Books come either from the form, which
 * uploads a cover image and a PDF, or straight from seed into the "books" table. The admin tests
 * check the form's messages, what the server stored and the list after reloading; the student test
 * checks that editing is hidden and viewing opens the PDF reader.
 */
package com.telvezo.schoolmanagementsystem.Activity.Book;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity;
import com.telvezo.schoolmanagementsystem.Activity.UploadScreenTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BookTest extends UploadScreenTest {

    /**
     * Inserts a book row directly, with file URLs built from its id; "BookName" is capitalised as
     * the server table keys it.
     */
    private static void seed(String id, String batch, String name) {
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("bookId", id);
        book.put("batchId", batch);
        book.put("BookName", name);
        book.put("bookThumbnail", "http://127.0.0.1/uploads/" + id + ".png");
        book.put("bookFile", "http://127.0.0.1/uploads/" + id + ".pdf");
        server.table("books").add(book);
    }

    /**
     * Returns once the list's adapter is set, so rows can be read.
     */
    private static BookListActivity books() throws Exception {
        BookListActivity books = Robolectric.buildActivity(BookListActivity.class).setup().get();
        RecyclerView list = books.findViewById(R.id.book_rv_list);
        waitUntil(() -> list.getAdapter() != null);
        return books;
    }

    private static void submit(AddBookActivity add, String title) {
        ((EditText) add.findViewById(R.id.et_book_title)).setText(title);
        add.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void adminAddsABookWithCoverAndPdf() throws Exception {
        // The book saved below carries batchId "41", the value passed here.
        startAs(ADMIN, "41");
        ActivityController<BookListActivity> controller = Robolectric.buildActivity(BookListActivity.class).setup();
        BookListActivity books = controller.get();
        books.findViewById(R.id.book_detail_fab).performClick();
        AddBookActivity add = next(books, AddBookActivity.class);

        submit(add, "");
        assertEquals("Please enter the book title", text(add, R.id.et_book_title_error));
        submit(add, "Physics part 1");
        // The title message clears, and the next missing part reported is the cover image.
        assertEquals("", text(add, R.id.et_book_title_error));
        waitUntil(() -> snackbars(add).contains("Please enter the book image"));

        // Picks a gallery image by answering the picker's result; settle waits until the form
        // holds the file.
        add.findViewById(R.id.img_icon1).performClick();
        add.findViewById(R.id.galley_gallery_txt).performClick();
        File cover = picture("physics.png");
        answer(add, picked(cover));
        settle(() -> add.getImage_File() != null);
        submit(add, "Physics part 1");
        waitUntil(() -> snackbars(add).contains("Please enter the book pdf"));

        add.findViewById(R.id.img_icon2).performClick();
        File pdf = pdf("physics.pdf");
        ArrayList<String> docs = new ArrayList<>();
        docs.add(pdf.getPath());
        // The PDF arrives as a path in the "SELECTED_DOCS" list, after which the PDF field reads
        // "Selected file".
        answer(add, new Intent().putStringArrayListExtra("SELECTED_DOCS", docs));
        assertEquals("Selected file", text(add, R.id.et_pdf_file_error));
        submit(add, "Physics part 1");
        settle(add::isFinishing);

        Map<String, Object> book = server.find("books", "BookName", "Physics part 1");
        assertEquals("41", book.get("batchId"));
        // The stored cover and PDF match the picked files byte for byte.
        assertArrayEquals(Files.readAllBytes(cover.toPath()), served(book.get("bookThumbnail")));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), served(book.get("bookFile")));
        // Pausing and resuming the list makes it reload and show the new book.
        controller.pause().resume();
        RecyclerView list = books.findViewById(R.id.book_rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Physics part 1", text(rows(list).get(0), R.id.book_name_txt));
    }

    @Test
    public void adminRenamesABookAndKeepsItsFiles() throws Exception {
        startAs(ADMIN, "42");
        seed("8001", "42", "Chemistry");
        seed("8002", "42", "Biology");
        BookListActivity books = books();
        // Row 1 is Biology, the second seeded book.
        rows(books.findViewById(R.id.book_rv_list)).get(1).findViewById(R.id.edit_img).performClick();
        AddBookActivity edit = next(books, AddBookActivity.class);
        assertEquals("Biology", ((EditText) edit.findViewById(R.id.et_book_title)).getText().toString());
        // In edit mode the existing PDF counts as selected, so renaming needs no new file.
        assertEquals("Selected file", text(edit, R.id.et_pdf_file_error));
        submit(edit, "Biology part 2");
        settle(edit::isFinishing);
        Map<String, Object> book = server.find("books", "bookId", "8002");
        assertEquals("Biology part 2", book.get("BookName"));
        // The PDF URL is unchanged and the other book keeps its name.
        assertEquals("http://127.0.0.1/uploads/8002.pdf", book.get("bookFile"));
        assertEquals("Chemistry", server.find("books", "bookId", "8001").get("BookName"));
    }

    @Test
    public void adminDeletesABook() throws Exception {
        startAs(ADMIN, "43");
        seed("8011", "43", "History");
        seed("8012", "43", "Civics");
        BookListActivity books = books();
        rows(books.findViewById(R.id.book_rv_list)).get(1).findViewById(R.id.edit_img).performClick();
        AddBookActivity edit = next(books, AddBookActivity.class);
        // The delete control is visible when editing an existing book.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_book_rel).getVisibility());
        edit.findViewById(R.id.delete_book_rel).performClick();
        settle(edit::isFinishing);
        // Only the chosen book is deleted; History remains.
        assertNull(server.find("books", "bookId", "8012"));
        assertEquals("History", server.find("books", "bookId", "8011").get("BookName"));
    }

    @Test
    public void studentOpensABookButCannotEditIt() throws Exception {
        startAs(STUDENT, "44");
        seed("8021", "44", "Maths");
        BookListActivity books = books();
        // The student has no add button.
        assertEquals(View.GONE, books.findViewById(R.id.book_detail_fab).getVisibility());
        View row = rows(books.findViewById(R.id.book_rv_list)).get(0);
        assertEquals(View.GONE, row.findViewById(R.id.edit_img).getVisibility());
        // Clicking the hidden edit icon starts nothing.
        row.findViewById(R.id.edit_img).performClick();
        assertNull(shadowOf(books.getApplication()).getNextStartedActivity());
        row.findViewById(R.id.view_img).performClick();
        // Viewing opens OpenPDFFileActivity with the PDF URL and the book name as extras.
        Intent opened = shadowOf(books.getApplication()).getNextStartedActivity();
        assertEquals(OpenPDFFileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/uploads/8021.pdf", opened.getStringExtra("Url_link"));
        assertEquals("Maths", opened.getStringExtra("Header"));
    }
}
