// Stand-in for androidx.room.EmptyResultSetException of Room's RxJava artifact, which the package
// mirror does not serve (see stubs/androidx/room/rxjava3/RxRoom.java).
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
