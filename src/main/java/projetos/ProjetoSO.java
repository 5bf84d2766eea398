/*
 * Simulates page replacement over ten virtual pages and five RAM frames in a JavaFX window.
 * Clicking a disk page (left button reads, right button writes) or an occupied RAM frame first
 * saves a snapshot with Undo(0), then calls SubstitutionAlgorithm under the selected mode (NRU,
 * FIFO, second chance or clock), then redraws through UpdateRects and UpdateTable. All of these
 * share the DiskPages and RAMPages tables, PageQueue, the clock pointer and the R-bit countdown,
 * while the Undo arrays keep a single snapshot. Switching mode or language and pressing Clear run
 * ResetPageTable, redraw, and wipe the snapshot with Undo(2).
 */
package projetos;

import java.util.Vector;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.RowConstraints;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeType;
import javafx.stage.Stage;

public class ProjetoSO extends Application {
    /**
     * Countdown of accesses between R-bit clears. It starts at the int default 0, so the first
     * SubstitutionAlgorithm call reloads it to 10 and clears R bits. The next ten calls count 10
     * down to 0, and the twelfth call clears again, so after the first access the bits are cleared
     * on every eleventh call.
     */
    int ClockTimer;
    /**
     * Index of the frame the clock hand points at. It is -1 after a reset, becomes 0 when the
     * first page enters RAM, and only advances modulo PageQueue.size().
     */
    int PonteiroDoRelogio;
    /**
     * Frame indices in the order their pages were loaded. FIFO and second chance take the head and
     * append to the tail, and its size is the count of occupied frames, which the clock code uses
     * as its modulus.
     */
    Vector<Integer> PageQueue = new Vector<>();
    /**
     * Every table, label array and loop bound below is sized from these two counts when the
     * instance is created.
     */
    int NumberOfPages = 10;
    int NumberOfPageFrames = 5;
    /**
     * Index into each two-element text pair, so 0 selects the Portuguese string and 1 the English
     * one.
     */
    final int selectedLanguage[] = {0}; // 0 = PT-BR, 1 = EN
    /**
     * Must stay in 0..3 because it indexes SubsType, SubsTypeEnglish and the switch statements;
     * both arrow buttons wrap it inside that range.
     */
    final int SubstitutionMode[] = {0}; // 0 = NRU, 1 = FIFO, 2 = Segunda Chance, 3 = Relógio
    /**
     * The frame column stores frame index + 1, so 0 means the page is not in RAM and frame 0 shows
     * as 1.
     */
    final int DiskPages[][] = new int[NumberOfPages][6]; // For DiskPages: 0 = Número, 1 = Frame, 2 = Válido, 3 = Modificado, 4 = Referenciado, 5 = Acessos
    /**
     * Column 2 holds a row index of DiskPages. It is only meaningful while column 1 is 1.
     */
    final int RAMPages[][] = new int[NumberOfPageFrames][3]; // For RAMPages: 0 = Número, 1 = Ocupado, 2 = Página
    /**
     * Mirrors DiskPages columns 1..5 shifted down by one. Column 0 is never saved because it
     * always equals the row index.
     */
    final int UndoDisk[][] = new int[NumberOfPages][5];
    /**
     * Mirrors RAMPages columns 1..2. The fixed frame number in column 0 is not saved.
     */
    final int UndoRAM[][] = new int[NumberOfPageFrames][2];
    /**
     * Snapshot of ClockTimer and PonteiroDoRelogio. 10 and -1 are the same values Undo(2) writes
     * back.
     */
    final int UndoClock[] = {10, -1};
    /**
     * Copy of PageQueue taken by Undo(0) and restored by Undo(1).
     */
    Vector<Integer> UndoQueue = new Vector<>();
    /**
     * scene1 is the simulator. The About button shows scene2 when English is selected and scene3
     * when Portuguese is selected.
     */
    public static Scene scene1, scene2, scene3;
    public static Stage parameterStage;

    @Override
    public void start(Stage primaryStage) throws Exception {
        // Both FXML files are resolved relative to this class's package on the classpath, and the
        // scenes are built before the main layout so the About button can switch to them.
        Parent root = FXMLLoader.load(getClass().getResource("FXMLDocument.fxml"));
        scene2 = new Scene(root);

        root = FXMLLoader.load(getClass().getResource("FMXLDocument2.fxml"));
        scene3 = new Scene(root);

        primaryStage.setTitle("Simulador NRU FIFO Segunda Chance e Relógio");

        // Outer layout has four fixed columns (two of 300 and two of 200 pixels) and four rows: a
        // 20-pixel caption strip, two 300-pixel panel rows and a 20-pixel footer.
        GridPane grid = new GridPane();
        grid.getColumnConstraints().add(new ColumnConstraints(300));
        grid.getColumnConstraints().add(new ColumnConstraints(300));
        grid.getColumnConstraints().add(new ColumnConstraints(200));
        grid.getColumnConstraints().add(new ColumnConstraints(200));

        grid.getRowConstraints().add(new RowConstraints(20));
        grid.getRowConstraints().add(new RowConstraints(300));
        grid.getRowConstraints().add(new RowConstraints(300));
        grid.getRowConstraints().add(new RowConstraints(20));

        grid.setPadding(new Insets(25, 25, 25, 25));

        // One extra row because row 0 of the page table holds the column headers.
        int Row = NumberOfPages+1;
        int Column = 6;
        Label[][] PageTable = new Label[Row][Column];
        Label[] DiskTable = new Label[NumberOfPages];
        Label[] RAMTable = new Label[NumberOfPageFrames];
        Label[] AnimTable = new Label[NumberOfPageFrames];
        Label[] AnimTableIndicator = new Label[NumberOfPageFrames];
        Rectangle[][] rectTable = new Rectangle[Row][Column];
        Rectangle[] rectDiskTable = new Rectangle[NumberOfPages];
        Rectangle[] rectRAMTable = new Rectangle[NumberOfPageFrames];
        Rectangle[] rectAnimTable = new Rectangle[NumberOfPageFrames];

        // Same initial state that ResetPageTable rebuilds: column 0 holds the page index and every
        // flag and counter is zero.
        for(int i = 0; i < NumberOfPages; i++) {
            for(int j = 0; j < 6; j++) {
                if(j == 0){
                    DiskPages[i][j] = i;
                } else {
                    DiskPages[i][j] = 0;
                } 
            }
        }

        // Column 0 is the frame's own number. The occupancy flag and the page index start at 0.
        for(int i = 0; i < NumberOfPageFrames; i++) {
            for(int j = 0; j < 3; j++) {
                if(j == 0){
                    RAMPages[i][j] = i;
                } else {
                    RAMPages[i][j] = 0;
                } 
            }
        }

        for(int i = 0; i < NumberOfPages; i++) {
            for(int j = 0; j < 5; j++) {
                UndoDisk[i][j] = 0;
                }
            }

        for(int i = 0; i < NumberOfPageFrames; i++) {
            for(int j = 0; j < 2; j++) {
                UndoRAM[i][j] = 0;
            }
        }

        // Each pair is ordered Portuguese then English, and the Language handler copies element
        // selectedLanguage of each pair into the matching Description label.
        String[][] DescriptionText = {{" Descrição"," Description"},{" Tabela de Páginas"," Page Table"},{" Representação Gráfica"," Graphical Representation"},{" Páginas em Disco"," Disk Pages"},{" Páginas na RAM"," RAM Pages"}};
        Label[] Description = {new Label(DescriptionText[0][0]),new Label(DescriptionText[1][0]),new Label(DescriptionText[2][0]),new Label(DescriptionText[3][0]),new Label(DescriptionText[4][0])};
        // The first pair describes the arrow in the FIFO, NRU and second-chance views, and the
        // second describes the clock pointer in mode 3.
        String[][] AnimDescriptionText = {{" A seta indica qual página será substituída."," The arrow marks the next page to be switched out."},{" A seta indica o ponteiro do relógio"," The arrow marks the clock pointer."}};
        Label AnimDescription = new Label(AnimDescriptionText[0][0]);
        String[] AboutTextDescription = {"Feito por Ana Souza, Bruno Lima e Carla Dias.","Made by Ana Souza, Bruno Lima and Carla Dias."};
        Label AboutText = new Label(AboutTextDescription[0]);
        // White bordered strip behind the column captions, spanning all panels.
        Rectangle descriptionRect = new Rectangle(1000, 20, Color.web("white", 1));
        descriptionRect.setStrokeType(StrokeType.INSIDE);
        descriptionRect.setStroke(Color.web("black", 1));
        descriptionRect.setStrokeWidth(1);
        grid.add(descriptionRect, 0, 0, 5, 1);

        //PAINEL A
        GridPane grid1 = new GridPane();
        grid1.setAlignment(Pos.TOP_LEFT);
        grid1.getColumnConstraints().add(new ColumnConstraints(30));
        grid1.getColumnConstraints().add(new ColumnConstraints(30));
        grid1.getColumnConstraints().add(new ColumnConstraints(50));
        grid1.getColumnConstraints().add(new ColumnConstraints(50));
        grid1.getColumnConstraints().add(new ColumnConstraints(60));

        grid1.getRowConstraints().add(new RowConstraints(30));
        grid1.getRowConstraints().add(new RowConstraints(25));
        grid1.getRowConstraints().add(new RowConstraints(25));
        grid1.getRowConstraints().add(new RowConstraints(330));

        grid1.setPadding(new Insets(10, 10, 10, 10));

        // Row order must match the SubstitutionMode numbers: 0 NRU, 1 FIFO, 2 second chance, 3
        // clock. Column 0 is the title and column 1 is the explanation.
        final String SubsType[][] = {{"NRU","Este algorítmo substitui as páginas utilizando\numa classificação baseada nos bits M e R.\n\nClasse 1: M = 0 e R = 0\nClasse 2: M = 1 e R = 0\nClasse 3: M = 0 e R = 1\nClasse 4: M = 1 e R = 1\n\nAs páginas a serem substituídas são aquelas\nque tem a configuração da menor classe.\n\nA lista em baixo da tabela de páginas mostra\nqual página será trocada e quais são\nsuas classes."},
                                     {"FIFO","Este algorítmo enfilera as páginas de modo\nque a primeira que entra é a primeira que sai.\n\nA sua simplicidade é o seu maior valor,\nporém pode trocar páginas que são\naltamente requisitadas.\n\nA lista em baixo da tabela de páginas mostra\na fila atual e a próxima página a ser substituida."},
                                     {"Segunda Chance","Este algorítmo funciona de um modo\nidêntico ao FIFO, até o momento em que\npáginas precisam ser substituídas.\n\nO algorítmo da Segunda Chance checa\no bit R da página na hora da troca,\ne caso ele esteja em 1, a página\nnão é removida da tabela, mas sim\ninserida no final da fila.\n\nA lista em baixo da tabela de páginas mostra\na fila atual e a próxima página a ser substituida.\nPáginas com uma seta abaixo tem\na segunda chance (R = 1)."},
                                     {"Relógio","Este algorítmo tem a mesma lógica da\nSegunda Chance, porém a sua\nimplementação muda.\n\nEm vez de utilizar uma fila para determinar\nquem sai, este algorítmo implementa\num ponteiro.\n\nO ponteiro aponta para a página que será\nremovida, e caso seu valor R esteja em 1,\no bit R é limpo e o ponteiro avança.\n\nA lista em baixo da tabela de páginas mostra\na fila atual, e a seta em baixo indica qual\npágina o ponteiro está apontando para."}};

        // English rows in the same order as SubsType, so one mode index selects both.
        final String SubsTypeEnglish[][] = {{"NRU","This algorithm substitutes pages by\nclassifying them using their M and R bits.\n\nClass 1: M = 0 e R = 0\nClass 2: M = 1 e R = 0\nClass 3: M = 0 e R = 1\nClass 4: M = 1 e R = 1\n\nThe pages selected for switching are those\nthat belong to the lowest class available.\n\nThe list below the page table shows which\npage is going to be switched and what is its class."},
                                             {"FIFO","This algorithm queues the pages which\nmeans the first to enter is the first to exit.\n\nThe best thing about it is its simplicity,\nthough it can change pages\nthat are more frequently used.\n\nThe list below the page table shows the current\nqueue and marks the next page to be switched out."},
                                             {"Second Chance","This algotithm works in a similar\nway to FIFO, up to the moment\npages need to be replaced.\n\nThe Second Chance algorithm checks\nthe R bit before switching,\nand if it's set, the page isn't\nswitched out, rather being\ninserted at the end of the queue.\n\nThe list below the page table shows the current\nqueue and marks the next page to be switched out.\nPages with an arrow below them get\na second chance (R = 1)."},
                                             {"Clock","This algorithm uses the same logic used\nas the Second Chance, however its\nimplementation changes.\n\nInstead of using a queue to decide\nwhich page is replaced, this algorithm\nimplements a pointer.\n\nThis pointer marks the next page\nto be switched out, and if\n its R bit is set,\nit is cleared and the pointer advances.\n\nThe list below the page table shows the current\nqueue and the arrow indicates which page\nthe pointer has selected."}};

        // Labels start in Portuguese because selectedLanguage starts at 0.
        Label SubsName = new Label(SubsType[SubstitutionMode[0]][0]);
        grid1.add(SubsName, 0, 1, 6, 1);

        Label Header1 = new Label("Explicação:");
        grid1.add(Header1, 0, 2, 6, 1);

        Label SubsDescription = new Label(SubsType[SubstitutionMode[0]][1]);
        grid1.add(SubsDescription, 0, 3, 6, 1);

        // The R-bit note in both languages, switched by the Language handler.
        String[] RBit = {"O bit R de todas as páginas presentes em RAM\nserão zerados a cada 10 acessos de L/E.","The R bit from all pages present in RAM\nwill be reset upon 10 Read/Write acesses."};
        Label RText = new Label(RBit[0]);
        grid1.add(RText, 0, 4, 6, 1);

        Label padding = new Label(" ");
        grid1.add(padding, 0, 5);

        Label Footer1 = new Label("Leitura:");
        grid1.add(Footer1, 0, 6, 6, 1);

        // A plain name with no URL scheme is looked up as a classpath resource by JavaFX Image.
        Image img = new Image("mouse.png");
        ImageView iv1 = new ImageView();
        iv1.setImage(img);
        iv1.setFitWidth(25);
        iv1.setPreserveRatio(true);
        iv1.setSmooth(true);
        iv1.setCache(true);
        grid1.add(iv1, 2, 6, 6, 1);

        Label padding2 = new Label(" ");
        grid1.add(padding2, 0, 7);

        Label Footer2 = new Label("Escrita:");
        grid1.add(Footer2, 0, 8, 6, 1);

        Image img2 = new Image("mouse2.png");
        ImageView iv2 = new ImageView();
        iv2.setImage(img2);
        iv2.setFitWidth(25);
        iv2.setPreserveRatio(true);
        iv2.setSmooth(true);
        iv2.setCache(true);
        grid1.add(iv2, 2, 8, 6, 1);

        Button btn = new Button();
        btn.setText(">");

        // Advances the mode, wrapping 3 back to 0, then rebuilds the view for the new algorithm
        // from an empty page table.
        btn.setOnAction((ActionEvent event) -> {
            SubstitutionMode[0] = (SubstitutionMode[0] + 1) % 4;

            if(selectedLanguage[0] == 1){
                SubsName.setText(SubsTypeEnglish[SubstitutionMode[0]][0]);
                SubsDescription.setText(SubsTypeEnglish[SubstitutionMode[0]][1]);

                // Frame labels are reset in the current language before UpdateTable runs.
                // UpdateTable rewrites them anyway from the now-empty RAMPages.
                for(int i = 0; i < NumberOfPageFrames; i++) {
                 RAMTable[i].setText("Empty Frame");
                }
            } else {
                SubsName.setText(SubsType[SubstitutionMode[0]][0]);
                SubsDescription.setText(SubsType[SubstitutionMode[0]][1]);

                for(int i = 0; i < NumberOfPageFrames; i++) {
                 RAMTable[i].setText("Frame Vazio");
                }
            }

            // Must run before the redraw so UpdateTable and UpdateRects read the cleared tables
            // and the empty queue.
            ResetPageTable();

            // UpdateTable leaves some strip cells untouched in some modes (for example, indicator
            // cells beyond the queue length in second chance), so every cell is blanked first.
            for(int i = 0; i < NumberOfPageFrames; i++) {
            rectRAMTable[i].setFill(Color.web("white", 1));
            AnimTable[i].setText("");
            AnimTableIndicator[i].setText("");
            rectAnimTable[i].setFill(Color.web("white", 1));
            }

            UpdateTable(PageTable, RAMTable, AnimTable, AnimTableIndicator);
            UpdateRects(rectRAMTable, rectAnimTable);

            // Mode 3 gets the clock-pointer caption, and every other mode gets the next-victim
            // caption.
            if(SubstitutionMode[0] == 3){
                if(selectedLanguage[0] == 1){
                    AnimDescription.setText(AnimDescriptionText[1][1]);
                } else {
                    AnimDescription.setText(AnimDescriptionText[1][0]);
                }
            } else {
                if(selectedLanguage[0] == 1){
                    AnimDescription.setText(AnimDescriptionText[0][1]);
                } else {
                    AnimDescription.setText(AnimDescriptionText[0][0]);
                }
            }

            // Zeroes the snapshot, so an Undo right after the switch yields an empty table rather
            // than state left over from the previous algorithm.
            Undo(2);

        });
        grid1.add(btn, 1, 0);

        Button btn2 = new Button();
        btn2.setText("<");

        btn2.setOnAction((ActionEvent event) -> {
            // Steps back one mode and maps -1 to 3, so pressing from NRU lands on clock.
            SubstitutionMode[0] = SubstitutionMode[0] - 1;

            if(SubstitutionMode[0] < 0) {
                SubstitutionMode[0] = 3;
            }

            if(selectedLanguage[0] == 1){
                SubsName.setText(SubsTypeEnglish[SubstitutionMode[0]][0]);
                SubsDescription.setText(SubsTypeEnglish[SubstitutionMode[0]][1]);

                for(int i = 0; i < NumberOfPageFrames; i++) {
                 RAMTable[i].setText("Empty Frame");
                }
            } else {
                SubsName.setText(SubsType[SubstitutionMode[0]][0]);
                SubsDescription.setText(SubsType[SubstitutionMode[0]][1]);

                for(int i = 0; i < NumberOfPageFrames; i++) {
                 RAMTable[i].setText("Frame Vazio");
                }
            }

            ResetPageTable();

            for(int i = 0; i < NumberOfPageFrames; i++) {
            rectRAMTable[i].setFill(Color.web("white", 1));
            AnimTable[i].setText("");
            AnimTableIndicator[i].setText("");
            rectAnimTable[i].setFill(Color.web("white", 1));
            }

            UpdateTable(PageTable, RAMTable, AnimTable, AnimTableIndicator);
            UpdateRects(rectRAMTable, rectAnimTable);

            if(SubstitutionMode[0] == 3){
                if(selectedLanguage[0] == 1){
                    AnimDescription.setText(AnimDescriptionText[1][1]);
                } else {
                    AnimDescription.setText(AnimDescriptionText[1][0]);
                }
            } else {
                if(selectedLanguage[0] == 1){
                    AnimDescription.setText(AnimDescriptionText[0][1]);
                } else {
                    AnimDescription.setText(AnimDescriptionText[0][0]);
                }
            }

            Undo(2);

        });
        grid1.add(btn2, 0, 0);

        Button btn3 = new Button();
        btn3.setText("Undo");

        // Restores the single snapshot from the last Undo(0). Pressing Undo again restores that
        // same snapshot, so only one step can be undone.
        btn3.setOnAction((ActionEvent event) -> {
            Undo(1);
            // A shorter restored queue leaves strip cells that UpdateTable does not redraw.
            for(int i = 0; i < NumberOfPageFrames; i++) {
            AnimTable[i].setText("");
            AnimTableIndicator[i].setText("");
            }
            UpdateTable(PageTable, RAMTable, AnimTable, AnimTableIndicator);
            UpdateRects(rectRAMTable, rectAnimTable);
        });
        grid1.add(btn3, 2, 0);

        Button btn4 = new Button();
        btn4.setText("Clear");

        // Empties the tables but keeps the current mode and language.
        btn4.setOnAction((ActionEvent event) -> {
            if(selectedLanguage[0] == 1){
                SubsName.setText(SubsTypeEnglish[SubstitutionMode[0]][0]);
                SubsDescription.setText(SubsTypeEnglish[SubstitutionMode[0]][1]);

                for(int i = 0; i < NumberOfPageFrames; i++) {
                 RAMTable[i].setText("Empty Frame");
                }
            } else {
                SubsName.setText(SubsType[SubstitutionMode[0]][0]);
                SubsDescription.setText(SubsType[SubstitutionMode[0]][1]);

                for(int i = 0; i < NumberOfPageFrames; i++) {
                 RAMTable[i].setText("Frame Vazio");
                }
            }

            ResetPageTable();

            for(int i = 0; i < NumberOfPageFrames; i++) {
            rectRAMTable[i].setFill(Color.web("white", 1));
            AnimTable[i].setText("");
            AnimTableIndicator[i].setText("");
            rectAnimTable[i].setFill(Color.web("white", 1));
            }

            UpdateTable(PageTable, RAMTable, AnimTable, AnimTableIndicator);
            UpdateRects(rectRAMTable, rectAnimTable);

            Undo(2);
        });
        grid1.add(btn4, 3, 0);

        Button ChangeScene = new Button();
        ChangeScene.setText("Sobre");

        // Swaps the whole stage scene to one of the FXML scenes, chosen by the current language.
        ChangeScene.setOnAction((ActionEvent event) -> {
            if(selectedLanguage[0] == 1){
                primaryStage.setScene(scene2);
                primaryStage.show();
            } else {
                primaryStage.setScene(scene3);
                primaryStage.show();
            }
        });
         grid1.add(ChangeScene, 5, 0);

        Button Language = new Button();
        Language.setText("English");

        // Toggles between Portuguese and English, relabels every static text, and then resets the
        // simulation like a mode change.
        Language.setOnAction((ActionEvent event) -> {
            if(selectedLanguage[0] == 1){
                selectedLanguage[0] = 0;
                Language.setText("English");
                ChangeScene.setText("Sobre");
                SubsName.setText(SubsType[SubstitutionMode[0]][0]);
                SubsDescription.setText(SubsType[SubstitutionMode[0]][1]);

                for(int i = 0; i < NumberOfPageFrames; i++) {
                 RAMTable[i].setText("Frame Vazio");
                }

                Header1.setText("Explicação:");
                Footer1.setText("Leitura:");
                Footer2.setText("Escrita:");

                // Five matches the number of Description labels and DescriptionText pairs.
                for(int i = 0; i < 5; i++) {
                    Description[i].setText(DescriptionText[i][0]);
                }

                if(SubstitutionMode[0] == 3){
                    AnimDescription.setText(AnimDescriptionText[1][0]);
                } else {
                    AnimDescription.setText(AnimDescriptionText[0][0]);
                }

                AboutText.setText(AboutTextDescription[0]);
                RText.setText(RBit[0]);

            } else {
                selectedLanguage[0] = 1;
                Language.setText("PT-BR");
                ChangeScene.setText("About");
                SubsName.setText(SubsTypeEnglish[SubstitutionMode[0]][0]);
                SubsDescription.setText(SubsTypeEnglish[SubstitutionMode[0]][1]);

                for(int i = 0; i < NumberOfPageFrames; i++) {
                 RAMTable[i].setText("Empty Frame");
                }

                Header1.setText("Explanation:");
                Footer1.setText("Read:");
                Footer2.setText("Write:");

                for(int i = 0; i < 5; i++) {
                    Description[i].setText(DescriptionText[i][1]);
                }

                if(SubstitutionMode[0] == 3){
                    AnimDescription.setText(AnimDescriptionText[1][1]);
                } else {
                    AnimDescription.setText(AnimDescriptionText[0][1]);
                }

                AboutText.setText(AboutTextDescription[1]);
                RText.setText(RBit[1]);
            }

            // A language switch also discards the current simulation and its snapshot, in the same
            // order as the mode buttons.
            ResetPageTable();

            for(int i = 0; i < NumberOfPageFrames; i++) {
            rectRAMTable[i].setFill(Color.web("white", 1));
            AnimTable[i].setText("");
            AnimTableIndicator[i].setText("");
            rectAnimTable[i].setFill(Color.web("white", 1));
            }

            UpdateTable(PageTable, RAMTable, AnimTable, AnimTableIndicator);
            UpdateRects(rectRAMTable, rectAnimTable);

            Undo(2);
        });
         grid1.add(Language, 4, 0);

        // PAINEL B
        Rectangle rect = new Rectangle(300, 600, Color.web("white", 1));
        rect.setStrokeType(StrokeType.INSIDE);
        rect.setStroke(Color.web("black", 1));
        rect.setStrokeWidth(1);

        grid.add(Description[0], 0, 0);
        grid.add(rect, 0, 1, 1, 2);
        grid.add(grid1, 0, 1, 1, 2);

        // PAINEL C 1
        GridPane grid2 = new GridPane();
        grid2.setAlignment(Pos.TOP_LEFT);

        // Integer division gives 100/6 = 16 percent per column and 100/11 = 9 percent per row, so
        // the cells do not add up to the full width and height.
        for (int i = 0; i < Column; i++) {
        ColumnConstraints CC = new ColumnConstraints();
        CC.setPercentWidth(100/Column);
        grid2.getColumnConstraints().add(CC);
        }

        for (int j = 0; j < Row; j++) {
        RowConstraints CC = new RowConstraints();
        CC.setPercentHeight(100/Row);
        grid2.getRowConstraints().add(CC);
        }

        for (int i = 0; i < Row; i++) {
            for (int j = 0; j < Column; j++) {
                PageTable[i][j] = new Label("0");
                // Cell rectangles are 300/6 = 50 by 300/11 = 27 pixels.
                rectTable[i][j] = new Rectangle(300/Column, 300/Row, Color.web("white", 1));
                rectTable[i][j].setStrokeType(StrokeType.INSIDE);
                rectTable[i][j].setStroke(Color.web("black", 1));
                rectTable[i][j].setStrokeWidth(1);
            }
        }

        PageTable[0][0].setText("Número"); 
        // Row labels show page index + 1, so page 0 is listed as 1, matching the "Page n" labels.
        for (int i = 1; i < Row; i++) {
            PageTable[i][0].setText(""+i);
        }
        PageTable[0][1].setText("Frame"); 
        PageTable[0][2].setText("V"); 
        PageTable[0][3].setText("M"); 
        PageTable[0][4].setText("R"); 
        PageTable[0][5].setText("Acessos");

        // Each cell stacks the bordered rectangle and a centered GridPane holding the label in the
        // same grid position, so the text is drawn over the rectangle.
        for (int i = 0; i < Row; i++) {
        for (int j = 0; j < Column; j++) {
            GridPane gr = new GridPane();
            gr.setAlignment(Pos.CENTER);
            gr.add(PageTable[i][j], 0, 0);
            grid2.add(rectTable[i][j], j, i);
            grid2.add(gr,j,i);
            }
        }

        grid.add(Description[1], 1, 0);
        grid.add(grid2, 1, 1);

        // PAINEL C 2
        GridPane grid3 = new GridPane();
        grid3.setAlignment(Pos.TOP_LEFT);

        // Rows hold the caption, a gap and the strip. AnimDescription goes into a fourth row that
        // has no size constraint.
        grid3.getRowConstraints().add(new RowConstraints(25));
        grid3.getRowConstraints().add(new RowConstraints(75));
        grid3.getRowConstraints().add(new RowConstraints(175));

        grid3.add(Description[2], 0, 0);
        grid3.add(AnimDescription, 0, 3);

        Rectangle rect3 = new Rectangle(300, 300, Color.web("white", 1));
        rect3.setStrokeType(StrokeType.INSIDE);
        rect3.setStroke(Color.web("black", 1));
        rect3.setStrokeWidth(1);

        GridPane gr2 = new GridPane();
        gr2.setPadding(new Insets(15, 15, 15, 15));
        gr2.setHgap(30);
        gr2.setVgap(30);

        // One strip cell per frame. The value shown in each cell is written later by UpdateTable,
        // depending on the mode.
        for (int i = 0; i < NumberOfPageFrames; i++) {
            AnimTable[i] = new Label("");
            rectAnimTable[i] = new Rectangle(30, 30, Color.web("white", 1));
            rectAnimTable[i].setStrokeType(StrokeType.INSIDE);
            rectAnimTable[i].setStroke(Color.web("black", 1));
            rectAnimTable[i].setStrokeWidth(1);
        }


        // j counts rows of five cells, and each cell goes to column i-5*j on row 2*j. For example,
        // i = 7 gives j = 1, column 2, row 2. With five frames only row 0 is used.
        int j = -1;
        for (int i = 0; i < NumberOfPageFrames; i++) {
               GridPane gr = new GridPane();
                gr.setAlignment(Pos.CENTER);
                gr.add(AnimTable[i], 0, 0);
            if(i%5 == 0){
                j++;
            }
            gr2.add(rectAnimTable[i], (i-5*j), (j*2));
            gr2.add(gr,(i-5*j),(j*2));
        }

        j = -1;
        // Indicator labels use the same columns on the odd row 2*j+1, so each arrow appears
        // directly under its cell.
        for (int i = 0; i < NumberOfPageFrames; i++) {
                GridPane gr = new GridPane();
                AnimTableIndicator[i] = new Label("");
                gr.setAlignment(Pos.CENTER);
                gr.add(AnimTableIndicator[i], 0, 0);
            if(i%5 == 0){
                j++;
            }
            gr2.add(gr,(i-5*j),(1+j*2));
        }

        grid3.add(gr2, 0, 2);
        grid.add(rect3, 1, 2);
        grid.add(grid3, 1, 2);

        // PAINEL D
        int MaxNumberOfPages = (NumberOfPages > NumberOfPageFrames) ? NumberOfPages : NumberOfPageFrames;

        GridPane grid4 = new GridPane();
        grid4.setAlignment(Pos.TOP_LEFT);

        Rectangle rect4 = new Rectangle(200, 600, Color.web("white", 1));
        rect4.setStrokeType(StrokeType.INSIDE);
        rect4.setStroke(Color.web("black", 1));
        rect4.setStrokeWidth(1);

        ColumnConstraints CC = new ColumnConstraints();
        CC.setPercentWidth(50);
        grid4.getColumnConstraints().add(CC);

        for(int i = 0; i < NumberOfPages; i++) {
            // Disk labels are numbered from 1 while the simulation uses page indices from 0.
            DiskTable[i] = new Label("Page "+(i+1));
            rectDiskTable[i] = new Rectangle(200, 600/MaxNumberOfPages, Color.web("#FAFAD2", 1));
            rectDiskTable[i].setStrokeType(StrokeType.INSIDE);
            rectDiskTable[i].setStroke(Color.web("black", 1));
            rectDiskTable[i].setStrokeWidth(1);
        }

        for(int i = 0; i < NumberOfPages; i++) {
            GridPane gr = new GridPane();
            gr.setAlignment(Pos.CENTER);
            gr.add(DiskTable[i], 0, 0);

              // The page index is recomputed from the pointer's scene Y: 45 matches the 25-pixel
              // grid padding plus the 20-pixel caption row, and each row is 60 pixels. For
              // example, Y = 170 gives 125/60 = 2, which is page index 2, labeled "Page 3". The
              // result is clamped to the last page.
              gr.setOnMouseClicked((MouseEvent event) -> {
                  // The snapshot is taken before the access, so Undo reverts exactly this click.
                  Undo(0);
                  int n = ((int)(event.getSceneY()-45)/(600/MaxNumberOfPages));
                  if(n >= NumberOfPages) {
                      n = NumberOfPages-1;
                  }

                  int write = 0;
                  // The secondary (right) button marks the access as a write, which sets the
                  // page's M bit.
                  if(event.getButton() == MouseButton.SECONDARY){
                      write = 1;
                  }

                  // State is changed first and then both views are redrawn from it.
                  SubstitutionAlgorithm(n, write);
                  UpdateRects(rectRAMTable, rectAnimTable);
                  UpdateTable(PageTable, RAMTable, AnimTable, AnimTableIndicator);
              });

              // Highlights the hovered disk row and repaints every other disk row in the default
              // color, using the same Y-to-row formula as the click handler.
              gr.setOnMouseEntered((MouseEvent event) -> {
                  int n = ((int)(event.getSceneY()-45)/(600/MaxNumberOfPages));
                  if(n >= NumberOfPages) {
                      n = NumberOfPages-1;
                  }

                  rectDiskTable[n].setFill(Color.color(0.5, 1, 1, 1));

                  for(int k = 0; k < NumberOfPages; k++) {
                      if(k != n){
                          rectDiskTable[k].setFill(Color.web("#FAFAD2", 1));
                      }
                  }

              });

              // Restores the default color of the row computed from the exit position.
              gr.setOnMouseExited((MouseEvent event) -> {
                  int n = ((int)(event.getSceneY()-45)/(600/MaxNumberOfPages));
                  if(n >= NumberOfPages) {
                      n = NumberOfPages-1;
                  }

                  rectDiskTable[n].setFill(Color.web("#FAFAD2", 1));
              });
            grid4.add(rectDiskTable[i], 0, i);
            grid4.add(gr, 0, i);
        }

        grid.add(Description[3], 2, 0);
        grid.add(rect4, 2, 1, 1, 2);
        grid.add(grid4, 2, 1, 1, 2);

        // PAINEL E
        GridPane grid5 = new GridPane();
        grid5.setAlignment(Pos.TOP_LEFT);

        Rectangle rect5 = new Rectangle(200, 600, Color.web("white", 1));
        rect5.setStrokeType(StrokeType.INSIDE);
        rect5.setStroke(Color.web("black", 1));
        rect5.setStrokeWidth(1);

        for(int i = 0; i < NumberOfPageFrames; i++) {
            RAMTable[i] = new Label("Frame Vazio");
            rectRAMTable[i] = new Rectangle(200, 600/MaxNumberOfPages, Color.web("white", 1));
            rectRAMTable[i].setStrokeType(StrokeType.INSIDE);
            rectRAMTable[i].setStroke(Color.web("black", 1));
            rectRAMTable[i].setStrokeWidth(1);
        }

        for(int i = 0; i < NumberOfPageFrames; i++) {
            GridPane gr = new GridPane();
            gr.setAlignment(Pos.CENTER);
            gr.add(RAMTable[i], 0, 0);

              // Uses the same Y-to-row mapping, clamped to the last frame. Undo(0) runs before the
              // occupancy check, so clicking an empty frame still replaces the snapshot. An
              // occupied frame is turned into its page index and accessed like a disk click.
              gr.setOnMouseClicked((MouseEvent event) -> {
                  Undo(0);
                  int n = ((int)(event.getSceneY()-45)/(600/MaxNumberOfPages));
                  if(n >= NumberOfPageFrames) {
                      n = NumberOfPageFrames-1;
                  }

                  if(RAMPages[n][1] == 1){
                      n = RAMPages[n][2];

                      int write = 0;
                      if(event.getButton() == MouseButton.SECONDARY){
                          write = 1;
                      }

                      SubstitutionAlgorithm(n, write);
                      UpdateRects(rectRAMTable, rectAnimTable);
                      UpdateTable(PageTable, RAMTable, AnimTable, AnimTableIndicator);
                  }
              });

              // Highlights the hovered frame only if it is occupied. Other occupied frames get
              // back their usual fill (half-transparent red when modified, white otherwise), and
              // empty frames are left unchanged.
              gr.setOnMouseEntered((MouseEvent event) -> {
                  int n = ((int)(event.getSceneY()-45)/(600/MaxNumberOfPages));
                  if(n >= NumberOfPageFrames) {
                      n = NumberOfPageFrames-1;
                  }

                    if(RAMPages[n][1] == 1){
                        rectRAMTable[n].setFill(Color.color(0.5, 1, 1, 1));
                    }

                    for(int k = 0; k < NumberOfPageFrames; k++) {
                        if(k != n && RAMPages[k][1] == 1){
                            if(DiskPages[RAMPages[k][2]][3] == 1){
                                rectRAMTable[k].setFill(Color.web("red", 0.5));
                            } else {
                                rectRAMTable[k].setFill(Color.web("white", 1));
                            }
                        }
                    }

              });

              // Puts back the modified-or-clean fill of the frame being left. An empty frame keeps
              // its color.
              gr.setOnMouseExited((MouseEvent event) -> {
                  int n = ((int)(event.getSceneY()-45)/(600/MaxNumberOfPages));
                  if(n >= NumberOfPageFrames) {
                      n = NumberOfPageFrames-1;
                  }

                    if(RAMPages[n][1] == 1){
                        if(DiskPages[RAMPages[n][2]][3] == 1){
                            rectRAMTable[n].setFill(Color.web("red", 0.5));
                        } else {
                            rectRAMTable[n].setFill(Color.web("white", 1));
                        }
                    }
              });
            grid5.add(rectRAMTable[i], 0, i);
            grid5.add(gr, 0, i);
        }

        grid.add(Description[4], 3, 0);
        grid.add(rect5, 3, 1, 1, 2);
        grid.add(grid5, 3, 1, 1, 2);

        // PAINEL F
        GridPane about = new GridPane();
        about.setAlignment(Pos.CENTER);

        Rectangle aboutRect = new Rectangle(1000, 20, Color.web("white", 1));
        aboutRect.setStrokeType(StrokeType.INSIDE);
        aboutRect.setStroke(Color.web("black", 1));
        aboutRect.setStrokeWidth(1);

        about.add(AboutText,0,0);
        grid.add(aboutRect, 0, 3, 5, 1);
        grid.add(about, 0, 3, 5, 1);

        // First redraw so the header and RAM labels match the initial state before the stage is
        // shown.
        UpdateTable(PageTable, RAMTable, AnimTable, AnimTableIndicator);

        scene1 = new Scene(grid, 1050, 675);
        primaryStage.setScene(scene1);
        primaryStage.show();

        // Keeps the stage in a static field so other code can reach it.
        setParameterStage(primaryStage);
    }

    public void setParameterStage(Stage stage) {
      parameterStage = stage;
    }

    /**
     * Mode 0 saves the current state, 1 restores it and 2 clears the snapshot to an empty table.
     * Any other value does nothing. Columns are shifted by one because the fixed index column 0 is
     * never saved.
     */
    public void Undo(int mode){
        switch(mode){
            case 0:
                //Save Previous Info
                for(int i = 0; i < NumberOfPages; i++) {
                    for(int j = 0; j < 5; j++) {
                        UndoDisk[i][j] = DiskPages[i][j+1];
                    }
                }

                for(int i = 0; i < NumberOfPageFrames; i++) {
                    for(int j = 0; j < 2; j++) {
                        UndoRAM[i][j] = RAMPages[i][j+1];
                    }
                }

                UndoClock[0] = ClockTimer;
                UndoClock[1] = PonteiroDoRelogio;
                // addAll copies the elements, so later changes to PageQueue do not affect the
                // snapshot.
                UndoQueue.clear();
                UndoQueue.addAll(PageQueue);
                break;
            case 1:
                //Undo
                for(int i = 0; i < NumberOfPages; i++) {
                    for(int j = 0; j < 5; j++) {
                        DiskPages[i][j+1] = UndoDisk[i][j];
                    }
                }

                for(int i = 0; i < NumberOfPageFrames; i++) {
                    for(int j = 0; j < 2; j++) {
                        RAMPages[i][j+1] = UndoRAM[i][j];
                    }
                }

                // Restoring the queue, pointer and countdown together keeps PageQueue's length
                // consistent with the restored occupancy flags.
                ClockTimer = UndoClock[0];
                PonteiroDoRelogio = UndoClock[1];
                PageQueue.clear();
                PageQueue.addAll(UndoQueue);
                break;
            case 2:
                //Reset
                for(int i = 0; i < NumberOfPages; i++) {
                    for(int j = 0; j < 5; j++) {
                        UndoDisk[i][j] = 0;
                    }
                }

                for(int i = 0; i < NumberOfPageFrames; i++) {
                    for(int j = 0; j < 2; j++) {
                        UndoRAM[i][j] = 0;
                    }
                }

                // An empty snapshot still carries a countdown of 10 and the no-pointer value -1,
                // so restoring it gives a reset clock state.
                UndoClock[0] = 10;
                UndoClock[1] = -1;
                UndoQueue.clear();
                break;
        }
    }

    /**
     * Redraws the page table, the RAM frame labels and the mode-specific strip from DiskPages,
     * RAMPages, PageQueue and PonteiroDoRelogio. It reads state only and never changes the
     * simulation.
     */
    public void UpdateTable(Label[][] PageTable, Label[] RAMTable, Label[] AnimTable, Label[] AnimTableIndicator) {
        if(selectedLanguage[0] == 1){
            PageTable[0][0].setText("Number"); 
            PageTable[0][1].setText("Frame"); 
            PageTable[0][2].setText("V"); 
            PageTable[0][3].setText("M"); 
            PageTable[0][4].setText("R"); 
            PageTable[0][5].setText("Access");
        } else {
            PageTable[0][0].setText("Número"); 
            PageTable[0][1].setText("Frame"); 
            PageTable[0][2].setText("V"); 
            PageTable[0][3].setText("M"); 
            PageTable[0][4].setText("R"); 
            PageTable[0][5].setText("Acessos");
        }


        // Writes columns 1..5 of each page into table row i+1. A stored -1 is displayed as "-".
        for(int i = 0; i < NumberOfPages; i++) {
            for(int j = 1; j < 6; j++) {
                if(DiskPages[i][j] == -1){
                  PageTable[i+1][j].setText("-");
                } else {
                PageTable[i+1][j].setText(""+DiskPages[i][j]);
                }
            }
        }

        // An occupied frame shows its page as index + 1, with a suffix when the page's M bit is
        // set. A free frame shows the empty text in the current language.
        for(int i = 0; i < NumberOfPageFrames; i++) {
            if(RAMPages[i][1] == 1){
                if(DiskPages[RAMPages[i][2]][3] == 1){
                    if(selectedLanguage[0] == 1){
                    RAMTable[i].setText("Page "+ (DiskPages[RAMPages[i][2]][0]+1) + "\n[Modified]");    
                    } else {
                    RAMTable[i].setText("Page "+ (DiskPages[RAMPages[i][2]][0]+1) + "\n[Modificada]");
                    }
                } else {
                    RAMTable[i].setText("Page "+ (DiskPages[RAMPages[i][2]][0]+1));   
                }
            } else {
                if(selectedLanguage[0] == 1){
                RAMTable[i].setText("Empty Frame");
                } else {
                RAMTable[i].setText("Frame Vazio");
                }
            }
        }

        int j;
        switch(SubstitutionMode[0]) {
            case 0:
                // NRU
                int n = 5;
                j = -1;
                for(int i = 0; i < NumberOfPageFrames; i++) {
                if(RAMPages[i][1] == 1){
                    AnimTable[i].setText(""+(RAMPages[i][2]+1));
                    AnimTableIndicator[i].setText("");

                    if(n > (DiskPages[RAMPages[i][2]][3]+(DiskPages[RAMPages[i][2]][4]*2)+1)){
                        n = (DiskPages[RAMPages[i][2]][3]+(DiskPages[RAMPages[i][2]][4]*2)+1);
                        j = i;
                    }
                } else {
                    AnimTable[i].setText("");
                    AnimTableIndicator[i].setText("");
                }
                }

                // No arrow when every frame is empty.
                if(j != -1){
                AnimTableIndicator[j].setText("^");
                }
                break;
            case 1:
                // FIFO
                int k = 0;
                for(int i = 0; i < PageQueue.size(); i++) {
                    AnimTable[i].setText(""+(RAMPages[PageQueue.get(i)][2]+1));
                }

                for(int i = PageQueue.size(); i < NumberOfPageFrames; i++) {
                    AnimTable[i].setText("");
                    AnimTableIndicator[i].setText("");
                    k = 1;
                }

                if(k == 0){
                AnimTableIndicator[0].setText("^");
                }
                break;
            case 2:
                // Segunda Chance
                for(int i = 0; i < PageQueue.size(); i++) {
                    AnimTable[i].setText(""+(RAMPages[PageQueue.get(i)][2]+1));
                    AnimTableIndicator[i].setText("");
                }

                // The rotation is simulated on copies of the queue and the R bits, so drawing the
                // prediction never changes the real state.
                Vector<Integer> SecondChanceVector = new Vector<>(PageQueue);

                if(SecondChanceVector.isEmpty()) {
                    break;
                }

                int[] SecondChance = new int[NumberOfPages];

                for(int i = 0; i < NumberOfPages; i++) {
                    SecondChance[i] = DiskPages[i][4];
                }

                // Each referenced page at the head has its copied R bit cleared, moves to the tail
                // and advances Pos. For example, if the pages in queue positions 0 and 1 have R =
                // 1 and 0, the loop runs once and the arrow lands at position 1. It stops within
                // one pass because every visit clears a bit.
                int Ret = SecondChanceVector.remove(0), Pos = 0;

                while(SecondChance[RAMPages[Ret][2]] == 1) {
                    SecondChance[RAMPages[Ret][2]] = 0;
                    SecondChanceVector.add(Ret);
                    Pos = (Pos+1)%PageQueue.size();
                    Ret = SecondChanceVector.remove(0);
                }
                AnimTableIndicator[Pos].setText("^");
                break;
            case 3:
                // Relógio
                j = 0;
                for(int i = 0; i < NumberOfPageFrames; i++) {
                    if(RAMPages[i][1] == 1){
                        AnimTable[j].setText(""+(RAMPages[j][2]+1));
                        j++;
                    } else {
                        AnimTable[i].setText("");
                        AnimTableIndicator[i].setText("");                    
                    }

                    if(PonteiroDoRelogio == i) {
                    AnimTableIndicator[i].setText("^");
                    } else {
                    AnimTableIndicator[i].setText("");
                    }
                }
                break;
        }      
    }

    /**
     * Colors the RAM list by the M bit, then fills one strip cell per entry with a color for that
     * page's M and R combination. Cells past the last entry are white.
     */
    public void UpdateRects(Rectangle[] rectRAMTable, Rectangle[] rectAnimTable){
        for(int i = 0; i < NumberOfPageFrames; i++) {
            if(RAMPages[i][1] == 1){
                if(DiskPages[RAMPages[i][2]][3] == 1){
                    rectRAMTable[i].setFill(Color.web("red", 0.5));
                } else {
                    rectRAMTable[i].setFill(Color.web("white", 1));
                }
            } else {
                rectRAMTable[i].setFill(Color.web("white", 1));
            }
        }

        // FIFO and second chance walk the queue, so the colors line up with the queue-ordered
        // labels. NRU and clock replace the list with frames 0..4 in frame order.
        Vector<Integer> RectVector = new Vector<>(PageQueue);
        int j;
        switch(SubstitutionMode[0]) {
            case 0:
                //clear queue
                RectVector.clear();
                for(int i = 0; i < NumberOfPageFrames; i++) {
                    RectVector.add(i);
                }
                break;
            case 3:
                //clear queue
                RectVector.clear();
                for(int i = 0; i < NumberOfPageFrames; i++) {
                    RectVector.add(i);
                }
                break;
            default:
                break;
        }

        int i = -1;
        j = 0;
        while(!RectVector.isEmpty()) {
            i = RectVector.remove(0);
            // White means M = 0 and R = 0, cyan means only R, half-transparent red means only M,
            // and a red-to-cyan gradient means both bits are set.
            if(RAMPages[i][1] == 1){
                if(DiskPages[RAMPages[i][2]][3] == 0){
                    if(DiskPages[RAMPages[i][2]][4] == 0){
                        rectAnimTable[j].setFill(Color.web("white", 1));
                    } else {
                        rectAnimTable[j].setFill(Color.color(0.5, 1, 1, 1));
                    }
                } else {
                    if(DiskPages[RAMPages[i][2]][4] == 0){
                    rectAnimTable[j].setFill(Color.web("red", 0.5));
                    } else {
                        rectAnimTable[j].setFill(new LinearGradient(0,0,1,0, true, CycleMethod.NO_CYCLE, new Stop(0,Color.web("red", 0.5)), new Stop(1,Color.color(0.5, 1, 1, 1))));
                    }
                }
            } else {
                rectAnimTable[j].setFill(Color.web("white", 1));
            }
                j++;
            }

        // Cells with no entry (for example, a queue shorter than the frame count) are reset to
        // white.
        while(j < NumberOfPageFrames){
            rectAnimTable[j].setFill(Color.web("white", 1));
            j++;
        }
    }

    /**
     * Empties the simulation: every page goes back to not loaded with zero counters, every frame
     * is marked free, the pointer goes to -1 and the queue is emptied. Each frame's page column
     * and ClockTimer are left as they are; a free flag makes the page column unused until a load
     * overwrites it, and the R-bit countdown carries on across the reset.
     */
    public void ResetPageTable(){
        for(int i = 0; i < NumberOfPages; i++) {
            for(int j = 0; j < 6; j++) {
                if(j == 0){
                    DiskPages[i][j] = i;
                } else {
                    DiskPages[i][j] = 0;
                } 
            }
        }

        for(int i = 0; i < NumberOfPageFrames; i++) {
            RAMPages[i][1] = 0;
        }

        PonteiroDoRelogio = -1;
        PageQueue.clear();
    }

    /**
     * Performs one read or write of SelectedPage. It first ticks the R-bit countdown, then loads
     * the page into the first free frame or records a hit on a resident page, and otherwise evicts
     * a victim chosen by the current mode. Callers must take the Undo(0) snapshot before calling
     * and redraw after.
     */
    public void SubstitutionAlgorithm(int SelectedPage, int write){
        int Ret = -1;

        // At zero the countdown reloads to 10 and clears R on every resident page. Only occupied
        // frames are visited, because a free frame's page column is unused.
        if(ClockTimer == 0){
            ClockTimer = 10;
            for(int j = 0; j < NumberOfPageFrames; j++){
              //Zera o bit R de todas as páginas dentro da RAM
                if(RAMPages[j][1] == 1){
                    DiskPages[RAMPages[j][2]][4] = 0;
                }
            }
        } else {
            ClockTimer--;
        }

        //Check if there is a empty frame, if yes than page fault
        for(int i = 0; i < NumberOfPageFrames; i++) {
            if(RAMPages[i][1] != 1){
            // Page Fault
            Ret = i;

            RAMPages[Ret][1] = 1;
            RAMPages[Ret][2] = DiskPages[SelectedPage][0];

            // Stores frame + 1 so that 0 keeps meaning not loaded.
            DiskPages[SelectedPage][1] = Ret+1;
            DiskPages[SelectedPage][2] = 1;
            if(write == 1){
                DiskPages[SelectedPage][3] = 1;
            }
            DiskPages[SelectedPage][4] = 1;
            DiskPages[SelectedPage][5]++;

            // Reseta os Ponteiros dos algorítmos
            if(PageQueue.isEmpty()){
                PonteiroDoRelogio = 0;
            }
            PageQueue.add(i);
            return;
            }
            
          if(RAMPages[i][2] == SelectedPage){
          // Se já está na RAM
          Ret = -i;
            
          // A hit never clears M: a write sets it, and a later read leaves it set. R is set and
          // the access count grows on every hit.
          if(write == 1){
              DiskPages[SelectedPage][3] = 1;
          }
          DiskPages[SelectedPage][4] = 1;
          DiskPages[SelectedPage][5]++;      
          return;
          }
        }
        // Se a página não está alocada na RAM, então chamar o algorítmo dentro da RAM

         switch(SubstitutionMode[0]) {
            case 0:
                // NRU
                int[] PageSwitchInfo = new int[2];
                PageSwitchInfo[0] = -1; 
                PageSwitchInfo[1] = 4;
                
                for(int i = 0; i < NumberOfPageFrames; i++) {
                    if(DiskPages[RAMPages[i][2]][3] != 1 && DiskPages[RAMPages[i][2]][4] != 1){
                        if(PageSwitchInfo[1] > 0) {
                            //0
                            PageSwitchInfo[0] = i;
                            PageSwitchInfo[1] = 0;
                            break;
                        }
                    } else if(DiskPages[RAMPages[i][2]][3] == 1 && DiskPages[RAMPages[i][2]][4] != 1){
                        if(PageSwitchInfo[1] > 1) {
                            //1
                            PageSwitchInfo[0] = i;
                            PageSwitchInfo[1] = 1;
                        }
                    } else if(DiskPages[RAMPages[i][2]][3] != 1 && DiskPages[RAMPages[i][2]][4] == 1){
                        if(PageSwitchInfo[1] > 2) {
                            //2
                            PageSwitchInfo[0] = i;
                            PageSwitchInfo[1] = 2;
                        }
                    } else if(DiskPages[RAMPages[i][2]][3] == 1 && DiskPages[RAMPages[i][2]][4] == 1){
                        if(PageSwitchInfo[1] > 3) {
                            //3
                            PageSwitchInfo[0] = i;
                            PageSwitchInfo[1] = 3;
                        }
                    }
                }
              
                Ret = PageSwitchInfo[0];

                // The evicted page loses its frame, valid flag, M and R bits, and its access count
                // is reset to 0.
                DiskPages[RAMPages[Ret][2]][1] = 0;
                DiskPages[RAMPages[Ret][2]][2] = 0;
                DiskPages[RAMPages[Ret][2]][3] = 0;
                DiskPages[RAMPages[Ret][2]][4] = 0;
                DiskPages[RAMPages[Ret][2]][5] = 0;

                // The victim frame is reused in place. Its queue position and occupancy flag do
                // not change, so FIFO order is not used by NRU.
                RAMPages[Ret][2] = DiskPages[SelectedPage][0];
                DiskPages[SelectedPage][1] = Ret+1;
                DiskPages[SelectedPage][2] = 1;
                if(write == 1){
                    DiskPages[SelectedPage][3] = 1;
                }
                DiskPages[SelectedPage][4] = 1;
                DiskPages[SelectedPage][5]++;

                break;
            case 1:
                // FIFO
                Ret = PageQueue.remove(0);

                DiskPages[RAMPages[Ret][2]][1] = 0;
                DiskPages[RAMPages[Ret][2]][2] = 0;
                DiskPages[RAMPages[Ret][2]][3] = 0;
                DiskPages[RAMPages[Ret][2]][4] = 0;
                DiskPages[RAMPages[Ret][2]][5] = 0;

                RAMPages[Ret][2] = DiskPages[SelectedPage][0];
                DiskPages[SelectedPage][1] = Ret+1;
                DiskPages[SelectedPage][2] = 1;
                if(write == 1){
                    DiskPages[SelectedPage][3] = 1;
                }
                DiskPages[SelectedPage][4] = 1;
                DiskPages[SelectedPage][5]++;

                PageQueue.add(Ret);
                break;
            case 2:
                // Segunda Chance
                Ret = PageQueue.remove(0);

                // Referenced pages at the head lose their R bit and move to the tail. For example,
                // if the head's page has R = 1 and the next has R = 0, the head is requeued and
                // the second frame is evicted. Every visit clears a bit, so the loop ends within
                // one full pass.
                while(DiskPages[RAMPages[Ret][2]][4] == 1) {
                  DiskPages[RAMPages[Ret][2]][4] = 0;
                  PageQueue.add(Ret);
                  Ret = PageQueue.remove(0);
                }

                DiskPages[RAMPages[Ret][2]][1] = 0;
                DiskPages[RAMPages[Ret][2]][2] = 0;
                DiskPages[RAMPages[Ret][2]][3] = 0;
                DiskPages[RAMPages[Ret][2]][4] = 0;
                DiskPages[RAMPages[Ret][2]][5] = 0;

                RAMPages[Ret][2] = DiskPages[SelectedPage][0];
                DiskPages[SelectedPage][1] = Ret+1;
                DiskPages[SelectedPage][2] = 1;
                if(write == 1){
                    DiskPages[SelectedPage][3] = 1;
                }
                DiskPages[SelectedPage][4] = 1;
                DiskPages[SelectedPage][5]++;

                PageQueue.add(Ret);
                break;
            case 3:
                // Relógio
                Ret = PonteiroDoRelogio;

                while(DiskPages[RAMPages[Ret][2]][4] == 1) {
                  DiskPages[RAMPages[Ret][2]][4] = 0;
                  PonteiroDoRelogio = (PonteiroDoRelogio + 1) % PageQueue.size();
                  Ret = PonteiroDoRelogio;
                }

                DiskPages[RAMPages[Ret][2]][1] = 0;
                DiskPages[RAMPages[Ret][2]][2] = 0;
                DiskPages[RAMPages[Ret][2]][3] = 0;
                DiskPages[RAMPages[Ret][2]][4] = 0;
                DiskPages[RAMPages[Ret][2]][5] = 0;

                RAMPages[Ret][2] = DiskPages[SelectedPage][0];
                DiskPages[SelectedPage][1] = Ret+1;
                DiskPages[SelectedPage][2] = 1;
                if(write == 1){
                    DiskPages[SelectedPage][3] = 1;
                }
                DiskPages[SelectedPage][4] = 1;
                DiskPages[SelectedPage][5]++;

                // The hand moves past the frame just filled. For example, from pointer 3 with R =
                // 1 on frame 3 and R = 0 on frame 4, frame 3's bit is cleared, frame 4 is
                // replaced, and the pointer ends at (4 + 1) % 5 = 0.
                PonteiroDoRelogio = (PonteiroDoRelogio + 1) % PageQueue.size();
                break;
        }
    }

    /**
     * Hands control to the JavaFX launcher, which creates the application instance and calls start
     * on the application thread.
     */
    public static void main(String[] args) {
        launch(args);
    }
}
