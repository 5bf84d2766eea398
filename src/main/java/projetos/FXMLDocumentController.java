/*
 * JavaFX controller whose button handler shows the static parameterStage of ProjetoSO with its
 * scene1, read from ProjetoSO when the button is clicked.
 */
package projetos;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;

public class FXMLDocumentController implements Initializable {

    @FXML
    private void handleButtonAction(ActionEvent event) {
        ProjetoSO.parameterStage.setScene(ProjetoSO.scene1);
        ProjetoSO.parameterStage.show();
    }
    
    /**
     * Left empty, so loading the FXML does no setup here.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }
    
}
