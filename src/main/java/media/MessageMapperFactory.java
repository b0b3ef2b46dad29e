package media;

import com.veltelio.after11pm.presentation.content.chat.adapter.controller.ChatController;

/**
 * Builds a new chat list controller for the chat screen.
 */
public final class MessageMapperFactory implements dj.a_2<ChatController> {
    public static final class InstanceHolder {
        public static final MessageMapperFactory INSTANCE = new MessageMapperFactory();
    }

    @Override
    public ChatController get() {
        return new ChatController();
    }
}
