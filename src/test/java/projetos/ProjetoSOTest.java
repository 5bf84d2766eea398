/*
 * Starts the real program on the JavaFX thread before each test, finds its disk labels, frame
 * labels, page table and graphic strip by their shown text, and drives it with synthetic mouse
 * events and button fires. Every scene access goes through fx, which blocks the test thread until
 * the action has run on the FX thread and passes assertion errors back unchanged. The helpers row,
 * strip and fill read back what a user would see: table cells, strip cells and the rectangle
 * behind a label. Each test gets a fresh Stage, closed afterwards, while the toolkit is started
 * once for the class.
 */
package projetos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test starts the real program in a window and works it through its own buttons and mouse
// handlers, as a user would.
public class ProjetoSOTest {

    /**
     * Fill expected on the rectangle behind a hovered disk page or occupied frame.
     */
    static final Paint CYAN = Color.color(0.5, 1, 1, 1);
    Stage stage;
    /**
     * Indexed from 0: disk[i] is the label shown as Page i+1, and ram[i] is frame i in scene
     * order.
     */
    Label[] disk = new Label[10];
    Label[] ram = new Label[5];
    GridPane table, strip;

    @BeforeAll
    static void startToolkit() {
        // Platform.startup may run only once per JVM, hence BeforeAll; without
        // setImplicitExit(false), closing the first test's stage would shut the toolkit down and
        // later runLater calls would never run.
        Platform.startup(() -> {});
        Platform.setImplicitExit(false);
    }

    @BeforeEach
    void startProgram() {
        // A Stage can only be built on the FX thread, so construction and every lookup run inside
        // fx.
        fx(() -> {
            stage = new Stage();
            new ProjetoSO().start(stage);
            for(int i = 0; i < 10; i++) {
                // The first match is used; collect walks depth first, so that is the earliest such
                // label in the scene.
                disk[i] = (Label) labeled("Page " + (i+1)).get(0);
            }
            // toArray fills ram in place only when there are at most five matches; with more it
            // returns a new array and ram keeps its nulls.
            labeled("Frame Vazio").toArray(ram);
            // The header label Número sits in a cell pane inside the table grid, hence two
            // getParent steps.
            table = (GridPane) labeled("Número").get(0).getParent().getParent();
            // The strip is the first GridPane among the siblings of the panel title label.
            strip = (GridPane) ((Parent) labeled(" Representação Gráfica").get(0).getParent()).getChildrenUnmodifiable().stream()
                    .filter(n -> n instanceof GridPane).findFirst().get();
        });
    }

    @AfterEach
    void closeProgram() {
        fx(() -> stage.close());
    }

    /**
     * Lets fx take void lambdas that throw checked exceptions, which Runnable does not allow.
     */
    interface Action {
        void run() throws Exception;
    }

    static void fx(Action action) {
        // FutureTask carries the action's outcome or exception back to the waiting test thread.
        FutureTask<Void> task = new FutureTask<>(() -> { action.run(); return null; });
        Platform.runLater(task);
        try {
            // Waits at most 10 seconds; a timeout or interrupt falls to the last catch and becomes
            // a RuntimeException.
            task.get(10, TimeUnit.SECONDS);
        } catch(ExecutionException e) {
            // A failed JUnit assert throws an Error, so it reaches JUnit unwrapped; any other
            // failure is wrapped.
            if(e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Searches only the stage's current scene, so after a scene switch just that scene's nodes are
     * found; buttons are Labeled too.
     */
    List<Labeled> labeled(String text) {
        List<Labeled> found = new ArrayList<>();
        collect(stage.getScene().getRoot(), text, found);
        return found;
    }

    /**
     * Pre-order walk: a node is added before its children, and matches come out in child order.
     */
    static void collect(Node node, String text, List<Labeled> found) {
        if(node instanceof Labeled && text.equals(((Labeled) node).getText())) {
            found.add((Labeled) node);
        }
        if(node instanceof Parent) {
            for(Node child : ((Parent) node).getChildrenUnmodifiable()) {
                collect(child, text, found);
            }
        }
    }

    /**
     * Fires the first Labeled with that text; it throws if none exists or if that match is not a
     * Button.
     */
    void press(String button) {
        ((Button) labeled(button).get(0)).fire();
    }

    // The handlers sit on each label's pane and take the row from the scene Y: 45 px down, 60 px a row.
    static void mouse(Label label, EventType<MouseEvent> type, MouseButton button, int row) {
        // The extra 30 aims at the middle of the row: row 2 gives 45 + 120 + 30 = 195.
        double y = 45 + 60*row + 30;
        // This constructor takes x and y as scene coordinates; the button-down flags follow the
        // chosen button and clickCount is 1.
        Event.fireEvent(label.getParent(), new MouseEvent(type, 0, y, 0, y, button, 1, false, false, false, false,
                button == MouseButton.PRIMARY, false, button == MouseButton.SECONDARY, false, false, true, null));
    }

    /**
     * Pages are numbered from 1 as on screen; page N is disk[N-1], clicked at row N-1.
     */
    void read(int... pages) {
        for(int page : pages) {
            mouse(disk[page-1], MouseEvent.MOUSE_CLICKED, MouseButton.PRIMARY, page-1);
        }
    }

    /**
     * A cell may be wrapped in a GridPane; then its first child is what gets type-checked and
     * returned. Returns null when nothing matches.
     */
    static Node at(GridPane grid, int row, int column, Class<?> type) {
        for(Node n : grid.getChildren()) {
            Node inner = n instanceof GridPane ? ((GridPane) n).getChildren().get(0) : n;
            if(GridPane.getRowIndex(n) == row && GridPane.getColumnIndex(n) == column && type.isInstance(inner)) {
                return inner;
            }
        }
        return null;
    }

    // Page N's row of the table: Frame, V, M, R, Acessos.
    String row(int page) {
        // The row index equals the page number; after page 3 is read into the first frame this
        // gives "1 1 0 1 1".
        return List.of(1, 2, 3, 4, 5).stream().map(c -> ((Label) at(table, page, c, Label.class)).getText())
                .collect(Collectors.joining(" "));
    }

    String strip(int line) {
        // Empty cells give empty text, so "^||||" is an arrow under the first position only.
        return List.of(0, 1, 2, 3, 4).stream().map(c -> ((Label) at(strip, line, c, Label.class)).getText())
                .collect(Collectors.joining("|"));
    }

    static Paint fill(Label label) {
        // A label's parent is its cell pane, whose parent is the column grid.
        GridPane column = (GridPane) label.getParent().getParent();
        // The rectangle at column 0 of the label's row lies behind it.
        return ((Rectangle) at(column, GridPane.getRowIndex(label.getParent()), 0, Rectangle.class)).getFill();
    }

    @Test
    void startsWithFivePanelsNruAndEmptyFrames() {
        fx(() -> {
            assertEquals("Simulador NRU FIFO Segunda Chance e Relógio", stage.getTitle());
            // All five panel titles begin with a space and must each appear exactly once.
            for(String panel : new String[]{" Descrição", " Tabela de Páginas", " Representação Gráfica", " Páginas em Disco", " Páginas na RAM"}) {
                assertEquals(1, labeled(panel).size(), panel);
            }
            assertEquals(1, labeled("NRU").size());
            assertEquals(5, labeled("Frame Vazio").size());
        });
    }

    @Test
    void leftClickReadsAPageIntoTheLowestFreeFrame() {
        fx(() -> {
            read(3);
            // Frame 1, V 1, M 0, R 1, one access: frames are shown counting from 1.
            assertEquals("1 1 0 1 1", row(3));
            assertEquals("Page 3", ram[0].getText());
            assertEquals("Frame Vazio", ram[1].getText());
        });
    }

    @Test
    void rightClickWritesAPage() {
        fx(() -> {
            // The right button is a write, so M becomes 1 and the frame turns half-transparent
            // red.
            mouse(disk[4], MouseEvent.MOUSE_CLICKED, MouseButton.SECONDARY, 4);
            assertEquals("1 1 1 1 1", row(5));
            assertEquals("Page 5\n[Modificada]", ram[0].getText());
            assertEquals(Color.web("red", 0.5), fill(ram[0]));
        });
    }

    @Test
    void clickOnAFrameAccessesItsPage() {
        fx(() -> {
            read(2);
            // A right click on frame 0 writes page 2, its second access.
            mouse(ram[0], MouseEvent.MOUSE_CLICKED, MouseButton.SECONDARY, 0);
            assertEquals("1 1 1 1 2", row(2));
            // Frame 1 holds no page, so clicking it changes nothing.
            mouse(ram[1], MouseEvent.MOUSE_CLICKED, MouseButton.PRIMARY, 1);
            assertEquals("1 1 1 1 2", row(2));
            assertEquals("Frame Vazio", ram[1].getText());
        });
    }

    @Test
    void nruStripMarksTheLowestClassFrame() {
        fx(() -> {
            read(1, 2, 3, 4, 5);
            assertEquals("^||||", strip(1));
            // Writing page 1 lifts it above the read-only pages, so the arrow moves to frame 1 and
            // page 6 replaces page 2 there.
            mouse(ram[0], MouseEvent.MOUSE_CLICKED, MouseButton.SECONDARY, 0);
            assertEquals("|^|||", strip(1));
            read(6);
            assertEquals("1|6|3|4|5", strip(0));
            assertEquals("Page 6", ram[1].getText());
        });
    }

    @Test
    void fifoStripShowsTheQueueAndItsHeadOnceFull() {
        fx(() -> {
            press(">");
            read(1, 2, 3, 4);
            // No arrow is shown while a frame is still free.
            assertEquals("||||", strip(1));
            // Page 6 evicts page 1 from frame 0 and joins the tail; the strip lists the queue, not
            // the frames.
            read(5, 6);
            assertEquals("2|3|4|5|6", strip(0));
            assertEquals("^||||", strip(1));
            assertEquals("Page 6", ram[0].getText());
        });
    }

    @Test
    void secondChanceArrowPreviewsTheVictim() {
        fx(() -> {
            press(">");
            press(">");
            read(1, 2);
            // Both pages have R = 1: after one lap the head is the victim.
            assertEquals("1|2|||", strip(0));
            assertEquals("^||||", strip(1));
            read(3, 4, 5, 6);
            assertEquals("2|3|4|5|6", strip(0));
            assertEquals("Page 6", ram[0].getText());
        });
    }

    @Test
    void clockArrowShowsThePointer() {
        fx(() -> {
            press("<");
            assertEquals(1, labeled("Relógio").size());
            read(1, 2, 3, 4, 5);
            assertEquals("^||||", strip(1));
            // Page 6 replaces frame 0 and the pointer steps past it; here the strip lists frames
            // in frame order.
            read(6);
            assertEquals("6|2|3|4|5", strip(0));
            assertEquals("|^|||", strip(1));
        });
    }

    @Test
    void arrowsCycleTheAlgorithmsAndResetTheSimulation() {
        fx(() -> {
            read(1);
            // Switching the algorithm also clears the page table and the frames.
            press(">");
            assertEquals(1, labeled("FIFO").size());
            assertEquals("0 0 0 0 0", row(1));
            assertEquals("Frame Vazio", ram[0].getText());
            press(">");
            press(">");
            assertEquals(1, labeled(" A seta indica o ponteiro do relógio").size());
            press(">");
            assertEquals(1, labeled("NRU").size());
            // From NRU the left arrow wraps back to Relógio.
            press("<");
            assertEquals(1, labeled("Relógio").size());
        });
    }

    @Test
    void undoPutsBackTheStateBeforeTheLastAccess() {
        fx(() -> {
            press(">");
            read(1, 2, 3, 4, 5);
            // Undo reverts the fifth read: page 5 leaves, the queue shrinks to four and, with a
            // frame free, no arrow shows.
            press("Undo");
            assertEquals("0 0 0 0 0", row(5));
            assertEquals("Frame Vazio", ram[4].getText());
            assertEquals("1|2|3|4|", strip(0));
            assertEquals("||||", strip(1));
            // A second Undo in a row still leaves page 4 in frame 4: only the last access is
            // reverted.
            press("Undo");
            assertEquals("4 1 0 1 1", row(4));
            assertEquals("Frame Vazio", ram[4].getText());
            // Segunda Chance: the restored shorter queue leaves no page or arrow past its end.
            press(">");
            read(1, 2, 3);
            press("Undo");
            assertEquals("1|2|||", strip(0));
            assertEquals("^||||", strip(1));
        });
    }

    @Test
    void clearResetsKeepingAlgorithmAndLanguage() {
        fx(() -> {
            press(">");
            press("English");
            read(1);
            // Clear resets the table and frames but keeps FIFO and English, whose toggle now reads
            // PT-BR.
            press("Clear");
            assertEquals("0 0 0 0 0", row(1));
            assertEquals("Empty Frame", ram[0].getText());
            assertEquals(1, labeled("FIFO").size());
            assertEquals(1, labeled("PT-BR").size());
        });
    }

    @Test
    void languageSwitchesEveryTextAndResets() {
        fx(() -> {
            read(1);
            // Switching language also resets, so page 1 leaves frame 0.
            press("English");
            for(String text : new String[]{" Description", " Page Table", "Explanation:", "Read:", "Write:", "Number", "About", "PT-BR"}) {
                assertEquals(1, labeled(text).size(), text);
            }
            assertEquals("Empty Frame", ram[0].getText());
            assertEquals("0 0 0 0 0", row(1));
            press("PT-BR");
            assertEquals(1, labeled("Explicação:").size());
            assertEquals(1, labeled("Sobre").size());
        });
    }

    @Test
    void aboutShowsTheViewOfTheLanguageAndComesBack() {
        fx(() -> {
            read(3);
            press("Sobre");
            // About opens scene3 in Portuguese and scene2 in English; Voltar and Back return to
            // scene1 with the loaded page intact.
            assertSame(ProjetoSO.scene3, stage.getScene());
            press("Voltar");
            assertSame(ProjetoSO.scene1, stage.getScene());
            assertEquals("Page 3", ram[0].getText());
            press("English");
            press("About");
            assertSame(ProjetoSO.scene2, stage.getScene());
            press("Back");
            assertSame(ProjetoSO.scene1, stage.getScene());
        });
    }

    @Test
    void hoverDrawsDiskPagesAndOccupiedFramesCyan() {
        fx(() -> {
            mouse(disk[2], MouseEvent.MOUSE_ENTERED, MouseButton.NONE, 2);
            assertEquals(CYAN, fill(disk[2]));
            mouse(disk[2], MouseEvent.MOUSE_EXITED, MouseButton.NONE, 2);
            assertEquals(Color.web("#FAFAD2", 1), fill(disk[2]));
            read(1);
            mouse(ram[0], MouseEvent.MOUSE_ENTERED, MouseButton.NONE, 0);
            assertEquals(CYAN, fill(ram[0]));
            // An empty frame stays white under hover.
            mouse(ram[1], MouseEvent.MOUSE_ENTERED, MouseButton.NONE, 1);
            assertEquals(Color.web("white", 1), fill(ram[1]));
        });
    }
}
