// Part of the stand-in server (see StandInServer): registers each area's endpoints.
package server;

public class Endpoints {

    static void register(StandInServer s) {
        AccountEndpoints.register(s);
        ChatEndpoints.register(s);
        BatchEndpoints.register(s);
        HomeworkEndpoints.register(s);
        StudyMaterialEndpoints.register(s);
        TeachersGalleryBooksDoubtsEndpoints.register(s);
        LiveClassEndpoints.register(s);
        TestEndpoints.register(s);
        StoreEndpoints.register(s);
    }
}
